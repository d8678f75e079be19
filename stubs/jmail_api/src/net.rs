//! Stands in for the app's native mail core (which is not available): minimal IMAP4rev1 and
//! SMTP clients over plain TCP (std has no TLS, so only security NONE is served).

use crate::mime::b64_encode;
use crate::{err, JmailError, Res, PROTOCOL};
use std::io::{BufRead, BufReader, ErrorKind, Read, Write};
use std::net::{TcpStream, ToSocketAddrs};
use std::time::{Duration, Instant};

const WAIT: Duration = Duration::from_secs(60);

pub fn perr(m: impl std::fmt::Display) -> JmailError {
    err(PROTOCOL, m)
}

fn lossy(b: &[u8]) -> String {
    String::from_utf8_lossy(b).trim_end_matches(['\r', '\n']).to_string()
}

/// A socket with a 1 s read timeout; a partial line survives a timeout.
struct Conn {
    rd: BufReader<TcpStream>,
    wr: TcpStream,
    pend: Vec<u8>,
}

impl Conn {
    fn open(host: &str, port: u16) -> Res<Conn> {
        let addrs = (host, port).to_socket_addrs().map_err(|e| perr(format!("cannot resolve {host}: {e}")))?;
        let mut last = String::from("no address");
        for a in addrs {
            match TcpStream::connect_timeout(&a, Duration::from_secs(15)) {
                Ok(s) => {
                    s.set_read_timeout(Some(Duration::from_secs(1))).ok();
                    let wr = s.try_clone().map_err(|e| perr(e))?;
                    return Ok(Conn { rd: BufReader::new(s), wr, pend: Vec::new() });
                }
                Err(e) => last = e.to_string(),
            }
        }
        Err(perr(format!("cannot connect to {host}:{port}: {last}")))
    }

    /// One whole line, or None when the read timed out first.
    fn try_line(&mut self) -> Res<Option<Vec<u8>>> {
        match self.rd.read_until(b'\n', &mut self.pend) {
            Ok(_) if self.pend.ends_with(b"\n") => Ok(Some(std::mem::take(&mut self.pend))),
            Ok(_) => Err(perr("connection closed by server")),
            Err(e) if matches!(e.kind(), ErrorKind::WouldBlock | ErrorKind::TimedOut | ErrorKind::Interrupted) => Ok(None),
            Err(e) => Err(perr(format!("read failed: {e}"))),
        }
    }

    fn line(&mut self) -> Res<Vec<u8>> {
        let start = Instant::now();
        loop {
            if let Some(l) = self.try_line()? {
                return Ok(l);
            }
            if start.elapsed() > WAIT {
                return Err(perr("timed out waiting for the server"));
            }
        }
    }

    fn exact(&mut self, n: usize) -> Res<Vec<u8>> {
        let (mut out, mut got, start) = (vec![0u8; n], 0, Instant::now());
        while got < n {
            match self.rd.read(&mut out[got..]) {
                Ok(0) => return Err(perr("connection closed by server")),
                Ok(k) => got += k,
                Err(e) if matches!(e.kind(), ErrorKind::WouldBlock | ErrorKind::TimedOut | ErrorKind::Interrupted) => {
                    if start.elapsed() > WAIT {
                        return Err(perr("timed out waiting for the server"));
                    }
                }
                Err(e) => return Err(perr(format!("read failed: {e}"))),
            }
        }
        Ok(out)
    }

    fn send(&mut self, b: &[u8]) -> Res<()> {
        self.wr.write_all(b).map_err(|e| perr(format!("write failed: {e}")))
    }
}

// ---- IMAP ----

#[derive(Debug, Clone)]
pub enum Tok {
    A(String),
    S(Vec<u8>),
    L(Vec<Tok>),
    Nil,
}

impl Tok {
    pub fn text(&self) -> Option<String> {
        match self {
            Tok::A(a) => Some(a.clone()),
            Tok::S(s) => Some(String::from_utf8_lossy(s).into_owned()),
            _ => None,
        }
    }
    pub fn num(&self) -> Option<i64> {
        self.text()?.parse().ok()
    }
}

fn parse_toks(b: &[u8], p: &mut usize, nested: bool) -> Vec<Tok> {
    let mut out = Vec::new();
    while *p < b.len() {
        match b[*p] {
            b' ' | b'\r' | b'\n' => *p += 1,
            b')' => {
                *p += 1;
                if nested {
                    return out;
                }
            }
            b'(' => {
                *p += 1;
                out.push(Tok::L(parse_toks(b, p, true)));
            }
            b'"' => {
                *p += 1;
                let mut s = Vec::new();
                while *p < b.len() && b[*p] != b'"' {
                    if b[*p] == b'\\' {
                        *p += 1;
                    }
                    if let Some(&c) = b.get(*p) {
                        s.push(c);
                    }
                    *p += 1;
                }
                *p += 1;
                out.push(Tok::S(s));
            }
            b'{' => {
                let close = b[*p..].iter().position(|&c| c == b'}').map(|i| *p + i).unwrap_or(b.len());
                let n: usize = lossy(&b[*p + 1..close]).trim_end_matches('+').parse().unwrap_or(0);
                let mut s = close + 1;
                while s < b.len() && (b[s] == b'\r' || b[s] == b'\n') && s <= close + 2 {
                    s += 1;
                }
                let e = (s + n).min(b.len());
                out.push(Tok::S(b[s.min(e)..e].to_vec()));
                *p = e;
            }
            _ => {
                let (st, mut depth) = (*p, 0i32);
                while *p < b.len() {
                    match b[*p] {
                        b'[' => depth += 1,
                        b']' => depth -= 1,
                        b' ' | b'(' | b')' | b'\r' | b'\n' if depth <= 0 => break,
                        _ => {}
                    }
                    *p += 1;
                }
                let a = lossy(&b[st..*p]);
                out.push(if a.eq_ignore_ascii_case("NIL") { Tok::Nil } else { Tok::A(a) });
            }
        }
    }
    out
}

fn literal_len(line: &[u8]) -> Option<usize> {
    let l = lossy(line);
    let body = l.strip_suffix('}')?;
    let open = body.rfind('{')?;
    body[open + 1..].trim_end_matches('+').parse().ok()
}

/// IMAP quoted string.
pub fn q(s: &str) -> String {
    format!("\"{}\"", s.replace('\\', "\\\\").replace('"', "\\\""))
}

pub struct Untagged {
    pub line: String,
    pub toks: Vec<Tok>,
}

pub struct Resp {
    pub un: Vec<Untagged>,
    pub done: String,
}

impl Resp {
    /// The text of a response code such as "[UIDVALIDITY 3]" or "[COPYUID 1 2 3]" anywhere.
    pub fn code(&self, name: &str) -> Option<Vec<String>> {
        let key = format!("[{name} ");
        self.un.iter().map(|u| u.line.as_str()).chain([self.done.as_str()]).find_map(|l| {
            let i = l.to_ascii_uppercase().find(&key)?;
            let rest = &l[i + key.len()..];
            Some(rest[..rest.find(']')?].split_whitespace().map(str::to_string).collect())
        })
    }
}

pub struct Imap {
    c: Conn,
    n: u32,
    pub caps: String,
}

impl Imap {
    pub fn connect(host: &str, port: u16) -> Res<Imap> {
        let mut im = Imap { c: Conn::open(host, port)?, n: 0, caps: String::new() };
        let g = lossy(&im.c.line()?);
        if !g.starts_with("* OK") && !g.starts_with("* PREAUTH") {
            return Err(perr(format!("unexpected IMAP greeting: {g}")));
        }
        Ok(im)
    }

    pub fn login(&mut self, user: &str, pass: &str) -> Res<()> {
        self.cmd(&format!("LOGIN {} {}", q(user), q(pass))).map_err(|e| perr(format!("IMAP login failed: {}", e.msg)))?;
        let r = self.cmd("CAPABILITY")?;
        self.caps = r.un.iter().find(|u| u.line.to_ascii_uppercase().starts_with("* CAPABILITY")).map(|u| u.line.to_ascii_uppercase()).unwrap_or_default();
        Ok(())
    }

    /// One response including its literals.
    fn response(&mut self) -> Res<Vec<u8>> {
        let mut all = Vec::new();
        loop {
            let l = self.c.line()?;
            let lit = literal_len(&l);
            all.extend_from_slice(&l);
            match lit {
                Some(n) => all.extend(self.c.exact(n)?),
                None => return Ok(all),
            }
        }
    }

    fn send_cmd(&mut self, c: &str) -> Res<String> {
        self.n += 1;
        let tag = format!("j{}", self.n);
        self.c.send(format!("{tag} {c}\r\n").as_bytes())?;
        Ok(tag)
    }

    fn finish(&mut self, tag: &str) -> Res<Resp> {
        let mut un = Vec::new();
        loop {
            let r = self.response()?;
            if let Some(rest) = r.strip_prefix(b"* ") {
                let line = lossy(&r[..r.iter().position(|&c| c == b'\n').unwrap_or(r.len())]);
                un.push(Untagged { line, toks: parse_toks(rest, &mut 0, false) });
            } else if r.starts_with(format!("{tag} ").as_bytes()) {
                let text = lossy(&r[tag.len() + 1..]);
                if text.to_ascii_uppercase().starts_with("OK") {
                    return Ok(Resp { un, done: text });
                }
                return Err(perr(format!("IMAP server said: {text}")));
            }
        }
    }

    pub fn cmd(&mut self, c: &str) -> Res<Resp> {
        let t = self.send_cmd(c)?;
        self.finish(&t)
    }

    pub fn append(&mut self, mailbox: &str, flags: &str, data: &[u8]) -> Res<Resp> {
        let t = self.send_cmd(&format!("APPEND {} ({flags}) {{{}}}", q(mailbox), data.len()))?;
        loop {
            let r = self.response()?;
            if r.starts_with(b"+") {
                break;
            }
            if r.starts_with(t.as_bytes()) {
                return Err(perr(format!("IMAP APPEND refused: {}", lossy(&r))));
            }
        }
        self.c.send(data)?;
        self.c.send(b"\r\n")?;
        self.finish(&t)
    }

    pub fn idle_start(&mut self) -> Res<String> {
        let t = self.send_cmd("IDLE")?;
        loop {
            let r = self.response()?;
            if r.starts_with(b"+") {
                return Ok(t);
            }
            if r.starts_with(t.as_bytes()) {
                return Err(perr(format!("IMAP IDLE refused: {}", lossy(&r))));
            }
        }
    }

    /// A line the server sent while idling, or None after a 1 s timeout.
    pub fn idle_poll(&mut self) -> Res<Option<String>> {
        Ok(self.c.try_line()?.map(|l| lossy(&l)))
    }

    pub fn idle_done(&mut self, tag: &str) -> Res<()> {
        self.c.send(b"DONE\r\n")?;
        self.finish(tag).map(|_| ())
    }

    pub fn logout(mut self) {
        let _ = self.cmd("LOGOUT");
    }
}

// ---- SMTP ----

pub struct Smtp {
    c: Conn,
    pub greeting: String,
}

impl Smtp {
    pub fn connect(host: &str, port: u16) -> Res<Smtp> {
        let mut s = Smtp { c: Conn::open(host, port)?, greeting: String::new() };
        let (code, text) = s.reply()?;
        if code != 220 {
            return Err(perr(format!("unexpected SMTP greeting: {code} {text}")));
        }
        s.greeting = format!("{code} {text}");
        Ok(s)
    }

    fn reply(&mut self) -> Res<(u32, String)> {
        let mut text = String::new();
        loop {
            let l = lossy(&self.c.line()?);
            text.push_str(l.get(4..).unwrap_or(""));
            text.push('\n');
            if l.as_bytes().get(3) != Some(&b'-') {
                return Ok((l.get(..3).and_then(|c| c.parse().ok()).unwrap_or(0), text.trim_end().to_string()));
            }
        }
    }

    fn cmd(&mut self, line: &str, want: u32) -> Res<String> {
        self.c.send(format!("{line}\r\n").as_bytes())?;
        let (code, text) = self.reply()?;
        if code / 100 != want / 100 {
            let verb = line.split(' ').take(if line.starts_with("AUTH") { 2 } else { 1 }).collect::<Vec<_>>().join(" ");
            return Err(perr(format!("SMTP {verb} failed: {code} {text}")));
        }
        Ok(text)
    }

    /// EHLO, then AUTH PLAIN when the server offers it and a secret is set.
    pub fn hello(&mut self, user: &str, pass: &str) -> Res<()> {
        let ehlo = self.cmd("EHLO localhost", 250)?.to_ascii_uppercase();
        if !pass.is_empty() && ehlo.lines().any(|l| l.starts_with("AUTH") && l.contains("PLAIN")) {
            self.cmd(&format!("AUTH PLAIN {}", b64_encode(format!("\0{user}\0{pass}").as_bytes())), 235)?;
        }
        Ok(())
    }

    pub fn send(&mut self, from: &str, rcpts: &[String], data: &[u8]) -> Res<()> {
        self.cmd(&format!("MAIL FROM:<{from}>"), 250)?;
        for r in rcpts {
            self.cmd(&format!("RCPT TO:<{r}>"), 250)?;
        }
        self.cmd("DATA", 354)?;
        let mut out = Vec::with_capacity(data.len() + 64);
        for line in data.split(|&c| c == b'\n') {
            let line = line.strip_suffix(b"\r").unwrap_or(line);
            if line.starts_with(b".") {
                out.push(b'.');
            }
            out.extend_from_slice(line);
            out.extend_from_slice(b"\r\n");
        }
        if data.ends_with(b"\n") {
            out.truncate(out.len() - 2);
        }
        out.extend_from_slice(b".\r\n");
        self.c.send(&out)?;
        let (code, text) = self.reply()?;
        if code != 250 {
            return Err(perr(format!("SMTP server refused the message: {code} {text}")));
        }
        Ok(())
    }

    pub fn quit(mut self) {
        let _ = self.cmd("QUIT", 221);
    }
}
