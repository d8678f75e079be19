//! Stands in for the app's native mail core (which is not available): just enough MIME to read
//! what an IMAP server returns (headers with RFC 2047 words, multipart bodies, base64 and
//! quoted-printable, attachments, dates) and to compose what is sent (multipart/mixed, base64).

pub struct Att {
    pub filename: String,
    pub mime: String,
    pub data: Vec<u8>,
    pub cid: Option<String>,
    pub inline: bool,
}

#[derive(Default)]
pub struct Parsed {
    pub mid: String,
    pub refs: Vec<String>,
    pub subject: Option<String>,
    pub from: String,
    pub recipients: String,
    pub date: Option<i64>,
    pub text: String,
    pub html: Option<String>,
    pub atts: Vec<Att>,
}

// ---- base64 / quoted-printable ----

const B64: &[u8] = b"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

pub fn b64_encode(d: &[u8]) -> String {
    let mut s = String::with_capacity(d.len() * 4 / 3 + 4);
    for c in d.chunks(3) {
        let n = (c[0] as u32) << 16 | (*c.get(1).unwrap_or(&0) as u32) << 8 | *c.get(2).unwrap_or(&0) as u32;
        for i in 0..4 {
            if i <= c.len() {
                s.push(B64[(n >> (18 - 6 * i) & 63) as usize] as char);
            } else {
                s.push('=');
            }
        }
    }
    s
}

/// Decodes base64, skipping whitespace and other characters outside the alphabet.
pub fn b64_decode(s: &[u8]) -> Vec<u8> {
    let (mut out, mut acc, mut bits) = (Vec::new(), 0u32, 0);
    for &c in s {
        let v = match c {
            b'A'..=b'Z' => c - b'A',
            b'a'..=b'z' => c - b'a' + 26,
            b'0'..=b'9' => c - b'0' + 52,
            b'+' | b'-' => 62,
            b'/' | b'_' => 63,
            b'=' => break,
            _ => continue,
        };
        acc = acc << 6 | v as u32;
        bits += 6;
        if bits >= 8 {
            bits -= 8;
            out.push((acc >> bits) as u8);
        }
    }
    out
}

pub fn strict_b64(s: &str) -> Option<Vec<u8>> {
    s.bytes().all(|c| c.is_ascii_alphanumeric() || b"+/=\r\n \t".contains(&c)).then(|| b64_decode(s.as_bytes()))
}

fn qp_decode(s: &[u8], underscore_space: bool) -> Vec<u8> {
    let mut out = Vec::new();
    let mut i = 0;
    while i < s.len() {
        match s[i] {
            b'=' if s[i + 1..].starts_with(b"\r\n") => i += 2,
            b'=' if s[i + 1..].starts_with(b"\n") => i += 1,
            b'=' if i + 2 < s.len() => {
                match std::str::from_utf8(&s[i + 1..i + 3]).ok().and_then(|h| u8::from_str_radix(h, 16).ok()) {
                    Some(b) => {
                        out.push(b);
                        i += 2
                    }
                    None => out.push(b'='),
                }
            }
            b'_' if underscore_space => out.push(b' '),
            c => out.push(c),
        }
        i += 1;
    }
    out
}

fn charset_decode(b: &[u8], cs: &str) -> String {
    match cs.to_ascii_lowercase().as_str() {
        "iso-8859-1" | "latin1" | "windows-1252" | "us-ascii" | "ascii" => b.iter().map(|&c| c as char).collect(),
        _ => String::from_utf8_lossy(b).into_owned(),
    }
}

/// Decodes RFC 2047 encoded words; whitespace between two encoded words is dropped.
pub fn decode_words(s: &str) -> String {
    let mut out = String::new();
    let mut rest = s;
    let mut last_was_word = false;
    while let Some(start) = rest.find("=?") {
        let word = rest[start + 2..].splitn(3, '?').collect::<Vec<_>>();
        let parsed = (word.len() == 3).then(|| ()).and_then(|_| {
            let end = word[2].find("?=")?;
            Some((word[0], word[1], &word[2][..end], start + 2 + word[0].len() + word[1].len() + 2 + end + 2))
        });
        let Some((cs, enc, text, len)) = parsed else { break };
        let gap = &rest[..start];
        if !(last_was_word && gap.trim().is_empty()) {
            out.push_str(gap);
        }
        let bytes = if enc.eq_ignore_ascii_case("b") { b64_decode(text.as_bytes()) } else { qp_decode(text.as_bytes(), true) };
        out.push_str(&charset_decode(&bytes, cs.split('*').next().unwrap_or(cs)));
        rest = &rest[len..];
        last_was_word = true;
    }
    out.push_str(rest);
    out
}

// ---- dates ----

fn days_from_civil(y: i64, m: i64, d: i64) -> i64 {
    let y = if m <= 2 { y - 1 } else { y };
    let era = y.div_euclid(400);
    let yoe = y - era * 400;
    let doy = (153 * (if m > 2 { m - 3 } else { m + 9 }) + 2) / 5 + d - 1;
    era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468
}

const MONTHS: [&str; 12] = ["jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"];

/// Parses RFC 2822 dates and IMAP INTERNALDATE ("01-Jul-2025 10:00:00 +0000") to unix seconds.
pub fn parse_date(s: &str) -> Option<i64> {
    let s = s.split_once(',').map(|(_, r)| r).unwrap_or(s);
    let mut t: Vec<&str> = Vec::new();
    for (i, w) in s.split_whitespace().enumerate() {
        if i == 0 && w.matches('-').count() == 2 { t.extend(w.split('-')) } else { t.push(w) }
    }
    let day: i64 = t.first()?.parse().ok()?;
    let mon = MONTHS.iter().position(|m| t.get(1).is_some_and(|x| x.to_ascii_lowercase().starts_with(m)))? as i64 + 1;
    let mut year: i64 = t.get(2)?.parse().ok()?;
    if year < 100 {
        year += if year < 50 { 2000 } else { 1900 };
    }
    let hms: Vec<i64> = t.get(3)?.split(':').map(|x| x.parse().unwrap_or(0)).collect();
    let zone = t.get(4).copied().unwrap_or("+0000");
    let off = match zone.as_bytes().first() {
        Some(b'+') | Some(b'-') if zone.len() >= 5 => {
            let v: i64 = zone.get(1..5).and_then(|z| z.parse().ok()).unwrap_or(0);
            let secs = (v / 100) * 3600 + (v % 100) * 60;
            if zone.starts_with('-') { -secs } else { secs }
        }
        _ => 0,
    };
    let secs = hms.first()? * 3600 + hms.get(1).unwrap_or(&0) * 60 + hms.get(2).unwrap_or(&0);
    Some(days_from_civil(year, mon, day) * 86400 + secs - off)
}

pub fn format_date(t: i64) -> String {
    let (days, secs) = (t.div_euclid(86400), t.rem_euclid(86400));
    let z = days + 719468;
    let era = z.div_euclid(146097);
    let doe = z - era * 146097;
    let yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
    let doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
    let mp = (5 * doy + 2) / 153;
    let d = doy - (153 * mp + 2) / 5 + 1;
    let m = if mp < 10 { mp + 3 } else { mp - 9 };
    let y = yoe + era * 400 + (m <= 2) as i64;
    let wd = ["Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "Wed"][days.rem_euclid(7) as usize];
    let mn = MONTHS[(m - 1) as usize];
    format!("{wd}, {d:02} {}{} {y} {:02}:{:02}:{:02} +0000", mn[..1].to_uppercase(), &mn[1..], secs / 3600, secs / 60 % 60, secs % 60)
}

// ---- parsing ----

fn split_head(raw: &[u8]) -> (&[u8], &[u8]) {
    for (i, w) in raw.windows(2).enumerate() {
        if w == b"\n\n" {
            return (&raw[..i + 1], &raw[i + 2..]);
        }
        if w == b"\n\r" && raw.get(i + 2) == Some(&b'\n') {
            return (&raw[..i + 1], &raw[i + 3..]);
        }
    }
    (raw, &[])
}

/// Unfolded headers, names lower-cased, values raw (not yet RFC 2047 decoded).
fn headers(head: &[u8]) -> Vec<(String, String)> {
    let mut out: Vec<(String, String)> = Vec::new();
    for line in String::from_utf8_lossy(head).lines() {
        if line.starts_with([' ', '\t']) {
            if let Some(last) = out.last_mut() {
                last.1.push(' ');
                last.1.push_str(line.trim());
            }
        } else if let Some((k, v)) = line.split_once(':') {
            out.push((k.trim().to_ascii_lowercase(), v.trim().to_string()));
        }
    }
    out
}

fn header<'a>(h: &'a [(String, String)], name: &str) -> Option<&'a str> {
    h.iter().find(|(k, _)| k == name).map(|(_, v)| v.as_str())
}

/// "type/sub; a=b; c=\"d\"" → (lower-case type, params with lower-case keys).
fn params(v: &str) -> (String, Vec<(String, String)>) {
    let mut parts = Vec::new();
    let (mut cur, mut quoted) = (String::new(), false);
    for c in v.chars() {
        match c {
            '"' => quoted = !quoted,
            ';' if !quoted => parts.push(std::mem::take(&mut cur)),
            _ => cur.push(c),
        }
    }
    parts.push(cur);
    let main = parts[0].trim().to_ascii_lowercase();
    let ps = parts[1..].iter().filter_map(|p| {
        let (k, v) = p.split_once('=')?;
        let k = k.trim().to_ascii_lowercase();
        if let Some(k) = k.strip_suffix('*') {
            let raw = v.trim().splitn(3, '\'').last().unwrap_or("");
            return Some((k.to_string(), String::from_utf8_lossy(&qp_percent(raw)).into_owned()));
        }
        Some((k, decode_words(v.trim())))
    }).collect();
    (main, ps)
}

fn qp_percent(s: &str) -> Vec<u8> {
    let b = s.as_bytes();
    let mut out = Vec::new();
    let mut i = 0;
    while i < b.len() {
        if b[i] == b'%' && i + 2 < b.len() {
            if let Some(v) = std::str::from_utf8(&b[i + 1..i + 3]).ok().and_then(|h| u8::from_str_radix(h, 16).ok()) {
                out.push(v);
                i += 3;
                continue;
            }
        }
        out.push(b[i]);
        i += 1;
    }
    out
}

fn param<'a>(ps: &'a [(String, String)], k: &str) -> Option<&'a str> {
    ps.iter().find(|(a, _)| a == k).map(|(_, v)| v.as_str())
}

/// Body parts between boundary lines.
fn split_multipart<'a>(body: &'a [u8], boundary: &str) -> Vec<&'a [u8]> {
    let delim = format!("--{boundary}");
    let mut parts = Vec::new();
    let mut start: Option<usize> = None;
    let mut pos = 0;
    while pos < body.len() {
        let end = body[pos..].iter().position(|&c| c == b'\n').map(|i| pos + i + 1).unwrap_or(body.len());
        let line = &body[pos..end];
        if line.starts_with(delim.as_bytes()) {
            if let Some(s) = start {
                let mut e = pos;
                if e > s && body[e - 1] == b'\n' { e -= 1; }
                if e > s && body[e - 1] == b'\r' { e -= 1; }
                parts.push(&body[s..e.max(s)]);
            }
            if line[delim.len()..].starts_with(b"--") {
                return parts;
            }
            start = Some(end);
        }
        pos = end;
    }
    parts
}

fn decode_body(body: &[u8], cte: &str) -> Vec<u8> {
    match cte.to_ascii_lowercase().as_str() {
        "base64" => b64_decode(body),
        "quoted-printable" => qp_decode(body, false),
        _ => body.to_vec(),
    }
}

fn walk(raw: &[u8], out: &mut Parsed, depth: u32) {
    let (head, body) = split_head(raw);
    let h = headers(head);
    let (ctype, cps) = params(header(&h, "content-type").unwrap_or("text/plain"));
    let (disp, dps) = params(header(&h, "content-disposition").unwrap_or(""));
    if ctype.starts_with("multipart/") && depth < 20 {
        if let Some(b) = param(&cps, "boundary") {
            for part in split_multipart(body, b) {
                walk(part, out, depth + 1);
            }
            return;
        }
    }
    let data = decode_body(body, header(&h, "content-transfer-encoding").unwrap_or("7bit").trim());
    let filename = param(&dps, "filename").or(param(&cps, "name")).map(str::to_string);
    let charset = param(&cps, "charset").unwrap_or("utf-8");
    if disp != "attachment" && filename.is_none() {
        if ctype == "text/plain" && out.text.is_empty() {
            out.text = charset_decode(&data, charset).replace("\r\n", "\n");
            return;
        }
        if ctype == "text/html" && out.html.is_none() {
            out.html = Some(charset_decode(&data, charset));
            return;
        }
        if ctype.starts_with("text/") || ctype.starts_with("multipart/") {
            return;
        }
    }
    out.atts.push(Att {
        filename: filename.unwrap_or_else(|| format!("attachment-{}", out.atts.len() + 1)),
        mime: if ctype.is_empty() { "application/octet-stream".into() } else { ctype },
        data,
        cid: header(&h, "content-id").map(|c| c.trim_matches(['<', '>', ' ']).to_string()),
        inline: disp == "inline",
    });
}

fn html_to_text(html: &str) -> String {
    let mut out = String::new();
    let mut in_tag = false;
    for c in html.chars() {
        match c {
            '<' => in_tag = true,
            '>' => in_tag = false,
            _ if !in_tag => out.push(c),
            _ => {}
        }
    }
    out.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
}

fn msg_ids(v: &str) -> Vec<String> {
    v.split('<').skip(1).filter_map(|p| p.split_once('>').map(|(id, _)| format!("<{}>", id.trim()))).collect()
}

pub fn parse(raw: &[u8]) -> Parsed {
    let mut p = Parsed::default();
    let (head, _) = split_head(raw);
    let h = headers(head);
    p.mid = header(&h, "message-id").map(msg_ids).and_then(|v| v.into_iter().next()).unwrap_or_default();
    for k in ["in-reply-to", "references"] {
        for id in header(&h, k).map(msg_ids).unwrap_or_default() {
            if !p.refs.contains(&id) {
                p.refs.push(id);
            }
        }
    }
    p.subject = header(&h, "subject").map(decode_words);
    p.from = header(&h, "from").map(decode_words).unwrap_or_default();
    p.recipients = ["to", "cc"].iter().filter_map(|k| header(&h, k)).map(decode_words).collect::<Vec<_>>().join(", ");
    p.date = header(&h, "date").and_then(parse_date);
    walk(raw, &mut p, 0);
    if p.text.is_empty() {
        if let Some(html) = &p.html {
            p.text = html_to_text(html);
        }
    }
    p
}

pub fn snippet(text: &str) -> String {
    text.split_whitespace().collect::<Vec<_>>().join(" ").chars().take(160).collect()
}

/// Bare address of "Name <a@b>" or "a@b".
pub fn bare_addr(s: &str) -> String {
    match (s.rfind('<'), s.rfind('>')) {
        (Some(a), Some(b)) if a < b => s[a + 1..b].trim().to_string(),
        _ => s.trim().to_string(),
    }
}

// ---- composing ----

fn encode_word(s: &str) -> String {
    if s.is_ascii() { s.to_string() } else { format!("=?UTF-8?B?{}?=", b64_encode(s.as_bytes())) }
}

fn wrap76(s: &str) -> String {
    s.as_bytes().chunks(76).map(|c| std::str::from_utf8(c).unwrap()).collect::<Vec<_>>().join("\r\n")
}

fn text_part(ctype: &str, text: &str) -> String {
    let norm = text.replace("\r\n", "\n").replace('\n', "\r\n");
    if norm.is_ascii() && norm.split("\r\n").all(|l| l.len() < 900) {
        format!("Content-Type: {ctype}; charset=utf-8\r\nContent-Transfer-Encoding: 7bit\r\n\r\n{norm}\r\n")
    } else {
        format!("Content-Type: {ctype}; charset=utf-8\r\nContent-Transfer-Encoding: base64\r\n\r\n{}\r\n", wrap76(&b64_encode(norm.as_bytes())))
    }
}

pub struct Outgoing<'a> {
    pub from: &'a str,
    pub reply_to: Option<&'a str>,
    pub to: &'a [String],
    pub cc: &'a [String],
    pub subject: &'a str,
    pub text: &'a str,
    pub html: Option<&'a str>,
    pub atts: &'a [(String, String, Vec<u8>)],
    pub mid: &'a str,
    pub date: i64,
}

fn addr_header(a: &str) -> String {
    match a.rfind('<') {
        Some(i) if i > 0 => format!("{} {}", encode_word(a[..i].trim().trim_matches('"')), &a[i..]),
        _ => a.to_string(),
    }
}

pub fn build(o: &Outgoing) -> Vec<u8> {
    let mut m = format!("From: {}\r\n", addr_header(o.from));
    if let Some(r) = o.reply_to {
        m += &format!("Reply-To: {}\r\n", addr_header(r));
    }
    if !o.to.is_empty() {
        m += &format!("To: {}\r\n", o.to.iter().map(|a| addr_header(a)).collect::<Vec<_>>().join(", "));
    }
    if !o.cc.is_empty() {
        m += &format!("Cc: {}\r\n", o.cc.iter().map(|a| addr_header(a)).collect::<Vec<_>>().join(", "));
    }
    m += &format!("Subject: {}\r\nDate: {}\r\nMessage-ID: {}\r\nMIME-Version: 1.0\r\n", encode_word(o.subject), format_date(o.date), o.mid);
    let body = match o.html {
        Some(h) => format!("Content-Type: multipart/alternative; boundary=\"alt-{0}\"\r\n\r\n--alt-{0}\r\n{1}--alt-{0}\r\n{2}--alt-{0}--\r\n",
            o.date, text_part("text/plain", o.text), text_part("text/html", h)),
        None => text_part("text/plain", o.text),
    };
    if o.atts.is_empty() {
        m += &body;
    } else {
        let b = format!("mixed-{}-{}", o.date, o.mid.len());
        m += &format!("Content-Type: multipart/mixed; boundary=\"{b}\"\r\n\r\n--{b}\r\n{body}");
        for (name, mime, data) in o.atts {
            let n = encode_word(name).replace('"', "");
            m += &format!("--{b}\r\nContent-Type: {mime}; name=\"{n}\"\r\nContent-Disposition: attachment; filename=\"{n}\"\r\nContent-Transfer-Encoding: base64\r\n\r\n{}\r\n",
                wrap76(&b64_encode(data)));
        }
        m += &format!("--{b}--\r\n");
    }
    m.into_bytes()
}
