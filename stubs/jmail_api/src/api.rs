//! Stands in for the app's native mail core (which is not available): the exported
//! `uniffi_jmail_api_fn_method_jmailcore_*` async methods (argument wire types and future kinds
//! as the JmailCore*.java lowering code uses them) and the work behind them: accounts, IMAP
//! sync, threads, flags, moves, drafts, SMTP send with outbox and sent copy, rules, identities
//! and IMAP IDLE.

use crate::ffi::{decode_arg, spawn, string_arg, take_core, Progress, RustBuffer, Val};
use crate::mime::{self, bare_addr, Outgoing};
use crate::net::{perr, q, Imap, Smtp, Tok};
use crate::store::*;
use crate::wire::*;
use crate::{err, Res, CONFIG, NOT_FOUND, STORE};
use std::collections::{BTreeMap, BTreeSet};
use std::sync::atomic::{AtomicU64, Ordering::SeqCst};
use std::sync::{Arc, Weak};
use std::time::{Duration, Instant};

// ---- export macro: i = i64, h = callback handle (u64), b = wire-encoded RustBuffer,
// s = top-level string RustBuffer, z = boolean (i8). Every RustBuffer argument is taken over (and freed) here.

macro_rules! raw_ty {
    (i) => { i64 };
    (h) => { u64 };
    (b) => { RustBuffer };
    (s) => { RustBuffer };
    (z) => { i8 };
}
macro_rules! grab {
    (i, $a:ident) => { $a };
    (h, $a:ident) => { $a };
    (b, $a:ident) => { $a.into_vec() };
    (s, $a:ident) => { $a.into_vec() };
    (z, $a:ident) => { $a != 0 };
}
macro_rules! lift {
    (i, $a:ident) => { Ok::<_, crate::JmailError>($a) };
    (h, $a:ident) => { Ok::<_, crate::JmailError>($a) };
    (b, $a:ident) => { decode_arg($a) };
    (s, $a:ident) => { string_arg($a) };
    (z, $a:ident) => { Ok::<_, crate::JmailError>($a) };
}
macro_rules! export {
    ($($name:ident ( $($a:ident : $k:ident $t:ty),* ) |$c:ident| $body:expr;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $name(ptr: *const Core $(, $a: raw_ty!($k))*) -> u64 {
            #[allow(unused_variables)]
            let $c = unsafe { take_core(ptr) };
            $(let $a = grab!($k, $a);)*
            spawn(move || { $(let $a: $t = lift!($k, $a)?;)* $body })
        }
    )*};
}

fn buf<T: Wire>(v: T) -> Res<Val> {
    Ok(Val::Buf(enc(&v)))
}
fn int(v: i64) -> Res<Val> {
    Ok(Val::Int(v))
}
fn unit() -> Res<Val> {
    Ok(Val::Unit)
}
fn nf(what: &str, id: i64) -> crate::JmailError {
    err(NOT_FOUND, format!("{what} {id} not found"))
}

export! {
    uniffi_jmail_api_fn_method_jmailcore_add_account(cfg: b AccountConfig, secret: s String) |c| int(add_account(&c, cfg, secret)?);
    uniffi_jmail_api_fn_method_jmailcore_test_connection(cfg: b AccountConfig, secret: s String) |c| buf(test_connection(&cfg, &secret));
    uniffi_jmail_api_fn_method_jmailcore_list_accounts() |c| buf(c.read(|s| s.accounts.iter().map(account_summary).collect::<Vec<_>>()));
    uniffi_jmail_api_fn_method_jmailcore_delete_account(acc: i i64, secret: z bool) |c| buf(delete_account(&c, acc, secret)?);
    uniffi_jmail_api_fn_method_jmailcore_sync_account(acc: i i64, cb: h u64) |c| {
        let p = Progress(cb);
        buf(sync_account(&c, acc, Some(&p))?)
    };
    uniffi_jmail_api_fn_method_jmailcore_list_folders(acc: i i64) |c| buf(c.read(|s| -> Res<Vec<FolderRecord>> {
        s.account(acc)?;
        Ok(s.folders.iter().filter(|f| f.account_id == acc).cloned().collect())
    })?);
    // Every caller passes offset, then limit.
    uniffi_jmail_api_fn_method_jmailcore_list_threads(acc: i i64, folder: b Option<i64>, off: i i64, lim: i i64) |c| buf(list_threads(&c, acc, folder, off, lim)?);
    uniffi_jmail_api_fn_method_jmailcore_list_threads_count(acc: i i64, folder: b Option<i64>) |c| int(list_threads(&c, acc, folder, 0, 0)?.len() as i64);
    uniffi_jmail_api_fn_method_jmailcore_search_threads(query: s String, acc: b Option<i64>, off: i i64, lim: i i64) |c| buf(search_threads(&c, &query, acc, off, lim));
    uniffi_jmail_api_fn_method_jmailcore_list_thread_messages(thread: i i64, lim: i i64, off: i i64) |c| buf(thread_messages(&c, thread, lim, off)?);
    uniffi_jmail_api_fn_method_jmailcore_set_message_flags(id: i i64, flags: i i64) |c| { set_flags(&c, id, flags)?; unit() };
    uniffi_jmail_api_fn_method_jmailcore_move_message(id: i i64, folder: i i64) |c| { move_message(&c, id, folder)?; unit() };
    uniffi_jmail_api_fn_method_jmailcore_mark_folder_read(folder: i i64) |c| buf(mark_folder_read(&c, folder)?);
    uniffi_jmail_api_fn_method_jmailcore_snooze_thread(thread: i i64, until: i i64) |c| {
        c.write(|s| {
            let t = s.threads.iter_mut().find(|t| t.id == thread).ok_or_else(|| nf("thread", thread))?;
            t.snoozed_until = if until > 100_000_000_000 { until / 1000 } else { until };
            Ok(())
        })?;
        unit()
    };
    uniffi_jmail_api_fn_method_jmailcore_get_attachment_bytes(a: i i64, b: i i64) |c| buf(Bytes(attachment_bytes(&c, a, b)?));
    uniffi_jmail_api_fn_method_jmailcore_list_outbox(acc: i i64, x: i i64, y: i i64) |c| buf(list_outbox(&c, acc, x, y)?);
    uniffi_jmail_api_fn_method_jmailcore_process_outbox(acc: i i64, lim: i i64) |c| int(process_outbox(&c, acc, lim)?);
    uniffi_jmail_api_fn_method_jmailcore_create_rule(input: b RuleInput) |c| buf(create_rule(&c, input)?);
    uniffi_jmail_api_fn_method_jmailcore_list_rules(acc: b Option<i64>) |c| buf(c.read(|s| {
        let mut v: Vec<RuleRecord> = s.rules.iter().filter(|r| acc.is_none() || r.account_id.is_none() || r.account_id == acc).cloned().collect();
        v.sort_by_key(|r| (r.priority, r.id));
        v
    }));
    uniffi_jmail_api_fn_method_jmailcore_upsert_identity(input: b IdentityInput) |c| buf(upsert_identity(&c, input)?);
    uniffi_jmail_api_fn_method_jmailcore_list_identities(acc: i i64) |c| buf(c.read(|s| -> Res<Vec<IdentityRecord>> {
        s.account(acc)?;
        Ok(s.identities.iter().filter(|x| x.account_id == acc).cloned().collect())
    })?);
    uniffi_jmail_api_fn_method_jmailcore_start_idle(acc: i i64) |c| int(start_idle(&c, acc)? as i64);
    uniffi_jmail_api_fn_method_jmailcore_stop_idle(acc: i i64) |c| int(stop_idle(&c, acc) as i64);
    uniffi_jmail_api_fn_method_jmailcore_is_idle_running(acc: i i64) |c| int(idle_running(&c, acc) as i64);
    uniffi_jmail_api_fn_method_jmailcore_save_draft(input: b ComposeInput) |c| int(save_draft(&c, None, input)?);
    uniffi_jmail_api_fn_method_jmailcore_update_draft(id: i i64, input: b ComposeInput) |c| int(save_draft(&c, Some(id), input)?);
    uniffi_jmail_api_fn_method_jmailcore_list_drafts(acc: i i64) |c| buf(c.read(|s| {
        let mut v: Vec<DraftRecord> = s.drafts.iter().filter(|d| d.account_id == acc).cloned().collect();
        v.sort_by_key(|d| std::cmp::Reverse((d.updated_at, d.id)));
        v
    }));
    uniffi_jmail_api_fn_method_jmailcore_delete_draft(id: i i64) |c| {
        c.write(|s| {
            let i = s.drafts.iter().position(|d| d.id == id).ok_or_else(|| nf("draft", id))?;
            s.drafts.remove(i);
            Ok(())
        })?;
        unit()
    };
    uniffi_jmail_api_fn_method_jmailcore_do_send_mail(input: b ComposeInput, atts: b Vec<MailAttachment>) |c| buf(send_mail(&c, input, atts)?);
    uniffi_jmail_api_fn_method_jmailcore_send_mail(input: b ComposeInput) |c| buf(send_mail(&c, input, Vec::new())?);
    uniffi_jmail_api_fn_method_jmailcore_send_mail_with_attachments(input: b ComposeInput, atts: b Vec<MailAttachment>) |c| buf(send_mail(&c, input, atts)?);
    uniffi_jmail_api_fn_method_jmailcore_set_rule_enabled(id: i i64, on: z bool) |c| {
        c.write(|s| {
            s.rules.iter_mut().find(|r| r.id == id).ok_or_else(|| nf("rule", id))?.enabled = on;
            Ok(())
        })?;
        unit()
    };
    uniffi_jmail_api_fn_method_jmailcore_list_snoozed() |c| buf(list_snoozed(&c));
    uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread(thread: i i64) |c| {
        c.write(|s| {
            s.threads.iter_mut().find(|t| t.id == thread).ok_or_else(|| nf("thread", thread))?.snoozed_until = 0;
            Ok(())
        })?;
        unit()
    };
    uniffi_jmail_api_fn_method_jmailcore_create_label(acc: i i64, name: s String, color: b Option<String>) |c| buf(c.write(|s| {
        s.account(acc)?;
        let name = name.trim().to_string();
        if name.is_empty() {
            return Err(err(CONFIG, "the label has no name"));
        }
        if s.labels.iter().any(|l| l.account_id == acc && l.name == name) {
            return Err(err(CONFIG, format!("label {name} exists")));
        }
        let rec = LabelRecord { id: s.new_id(), account_id: acc, name, color };
        s.labels.push(rec.clone());
        Ok(rec)
    })?);
    uniffi_jmail_api_fn_method_jmailcore_list_labels(acc: i i64) |c| buf(c.read(|s| s.labels.iter().filter(|l| l.account_id == acc).cloned().collect::<Vec<_>>()));
    uniffi_jmail_api_fn_method_jmailcore_set_message_labels(id: i i64, labels: b Vec<i64>) |c| int(set_labels(&c, id, labels)?);
    uniffi_jmail_api_fn_method_jmailcore_message_labels(id: i i64) |c| buf(c.read(|s| s.msg_labels.iter().filter(|x| x.message_id == id).map(|x| x.label_id).collect::<Vec<_>>()));
    // The interface's order: folder, limit, offset; newest first.
    uniffi_jmail_api_fn_method_jmailcore_list_messages(folder: i i64, lim: i i64, off: i i64) |c| buf(c.read(|s| -> Res<Vec<MessageRecord>> {
        s.folder(folder)?;
        let mut ms: Vec<&Msg> = s.messages.iter().filter(|m| m.folder_id == folder).collect();
        ms.sort_by_key(|m| std::cmp::Reverse((m.received_at, m.id)));
        Ok(page(ms.into_iter().map(message_record).collect(), off, lim))
    })?);
    uniffi_jmail_api_fn_method_jmailcore_export_mbox(folder: i i64, dest: s String) |c| int(export_mbox(&c, folder, &dest)?);
    uniffi_jmail_api_fn_method_jmailcore_export_eml(ids: b Vec<i64>, dir: s String) |c| buf(export_eml(&c, &ids, &dir)?);
    // No licence is ever valid here, so the limit is always the free tier's.
    uniffi_jmail_api_fn_method_jmailcore_effective_account_limit_ffi() |c| int(FREE_ACCOUNT_LIMIT);
}

/// How many accounts an unlicensed install may hold.
const FREE_ACCOUNT_LIMIT: i64 = 3;

// ---- accounts and connections ----

fn account_summary(a: &Account) -> AccountSummaryRecord {
    AccountSummaryRecord {
        id: a.id, email: a.cfg.email.clone(), display_name: a.cfg.display_name.clone(), color: a.cfg.color.clone(),
        provider: a.cfg.provider, auth_type: a.cfg.auth_type, is_enabled: a.enabled,
    }
}

fn add_account(c: &Core, cfg: AccountConfig, secret: String) -> Res<i64> {
    if !cfg.email.contains('@') {
        return Err(err(CONFIG, "the email address is not valid"));
    }
    if cfg.provider == 1 && cfg.imap_host.as_deref().unwrap_or("").trim().is_empty() {
        return Err(err(CONFIG, "IMAP host is not set"));
    }
    // The address and password are checked by logging in, where the stand-in can open the
    // connection (plain only); a TLS/STARTTLS account is stored unchecked.
    if !matches!(cfg.imap_security, Some(1) | Some(2)) {
        imap_login(&cfg, &secret)?.logout();
    }
    c.write(|s| {
        let id = s.new_id();
        s.accounts.push(Account { id, cfg, secret, enabled: true });
        Ok(id)
    })
}

/// Removes an account with its folders, threads, messages, drafts, outbox, rules and identities
/// (the stand-in keeps no secret or blob files apart from its store).
fn delete_account(c: &Core, acc: i64, _delete_secret: bool) -> Res<AccountDeleteReport> {
    stop_idle(c, acc);
    c.write(|s| {
        s.account(acc)?;
        s.accounts.retain(|a| a.id != acc);
        s.folders.retain(|f| f.account_id != acc);
        s.threads.retain(|t| t.account_id != acc);
        s.messages.retain(|m| m.account_id != acc);
        s.drafts.retain(|d| d.account_id != acc);
        s.outbox.retain(|o| o.rec.account_id != acc);
        s.rules.retain(|r| r.account_id != Some(acc));
        s.identities.retain(|i| i.account_id != acc);
        Ok(AccountDeleteReport { mode: "local".into(), blob_files_removed: 0 })
    })
}

/// Host and port of one server; TLS and STARTTLS are refused (plain TCP only).
fn endpoint(host: &Option<String>, port: Option<i64>, sec: Option<i32>, what: &str, dflt: i64) -> Res<(String, u16)> {
    if matches!(sec, Some(1) | Some(2)) {
        return Err(err(CONFIG, format!("{what}: TLS/STARTTLS is not supported by the stand-in mail core (plain connections only); use security NONE")));
    }
    let host = host.as_deref().map(str::trim).filter(|h| !h.is_empty()).ok_or_else(|| err(CONFIG, format!("{what} host is not set")))?;
    let port = port.unwrap_or(dflt);
    if !(1..=65535).contains(&port) {
        return Err(err(CONFIG, format!("{what} port {port} is not valid")));
    }
    Ok((host.to_string(), port as u16))
}

fn imap_login(cfg: &AccountConfig, secret: &str) -> Res<Imap> {
    if cfg.provider == 2 || cfg.provider == 4 {
        return Err(err(CONFIG, "only IMAP accounts are supported by the stand-in mail core"));
    }
    let (h, p) = endpoint(&cfg.imap_host, cfg.imap_port, cfg.imap_security, "IMAP", 143)?;
    let mut im = Imap::connect(&h, p)?;
    im.login(&cfg.email, secret)?;
    Ok(im)
}

fn smtp_open(cfg: &AccountConfig, secret: &str) -> Res<Smtp> {
    let (h, p) = endpoint(&cfg.smtp_host, cfg.smtp_port, cfg.smtp_security, "SMTP", 587)?;
    let mut s = Smtp::connect(&h, p)?;
    s.hello(&cfg.email, secret)?;
    Ok(s)
}

fn test_connection(cfg: &AccountConfig, secret: &str) -> ConnectionTestRecord {
    let imap = imap_login(cfg, secret).map(|im| {
        let d = format!("IMAP login OK ({})", im.caps.trim_start_matches("* "));
        im.logout();
        d
    });
    let smtp = smtp_open(cfg, secret).map(|s| {
        let g = s.greeting.clone();
        s.quit();
        g
    });
    ConnectionTestRecord {
        imap_ok: imap.is_ok(), smtp_ok: smtp.is_ok(),
        imap_detail: imap.unwrap_or_else(|e| e.msg), smtp_detail: smtp.unwrap_or_else(|e| e.msg),
    }
}

/// Selects `folder` on a fresh connection of the account and runs `f` there.
fn on_folder<R>(acc: &Account, folder: &str, f: impl FnOnce(&mut Imap) -> Res<R>) -> Res<R> {
    let mut im = imap_login(&acc.cfg, &acc.secret)?;
    im.cmd(&format!("SELECT {}", q(folder)))?;
    let r = f(&mut im);
    im.logout();
    r
}

// ---- sync ----

fn leaf(name: &str, delim: &str) -> String {
    if delim.is_empty() { name.to_string() } else { name.rsplit(delim).next().unwrap_or(name).to_string() }
}

/// Special use from SPECIAL-USE flags, else from the folder's name.
fn special_use(name: &str, delim: &str, flags: &[String]) -> Option<i32> {
    let by_flag = [("\\sent", 2), ("\\drafts", 3), ("\\trash", 4), ("\\junk", 5), ("\\archive", 6), ("\\all", 6)];
    if let Some((_, su)) = by_flag.iter().find(|(f, _)| flags.iter().any(|x| x == f)) {
        return Some(*su);
    }
    if name.eq_ignore_ascii_case("INBOX") {
        return Some(SPECIAL_INBOX);
    }
    match leaf(name, delim).to_lowercase().as_str() {
        "sent" | "sent items" | "sent mail" | "sent messages" => Some(2),
        "drafts" | "draft" => Some(3),
        "trash" | "deleted items" | "deleted messages" | "bin" => Some(4),
        "junk" | "spam" | "junk e-mail" => Some(5),
        "archive" | "archives" | "all mail" => Some(6),
        _ => None,
    }
}

fn flag_bits(v: Option<&Tok>) -> i64 {
    let Some(Tok::L(l)) = v else { return 0 };
    l.iter().filter_map(Tok::text).fold(0, |b, f| match f.to_ascii_lowercase().as_str() {
        "\\seen" => b | 1,
        "\\flagged" => b | 4,
        _ => b,
    })
}

type Fetched = (i64, i64, Option<i64>, Option<Vec<u8>>);

/// (uid, flag bits, INTERNALDATE, body) of each FETCH response.
fn fetch(im: &mut Imap, set: &str, items: &str) -> Res<Vec<Fetched>> {
    let r = im.cmd(&format!("UID FETCH {set} {items}"))?;
    let mut out = Vec::new();
    for u in r.un {
        if !matches!(u.toks.get(1), Some(Tok::A(a)) if a.eq_ignore_ascii_case("FETCH")) {
            continue;
        }
        let Some(Tok::L(kv)) = u.toks.get(2) else { continue };
        let (mut uid, mut flags, mut date, mut body) = (0, 0, None, None);
        for pair in kv.chunks(2) {
            let key = pair[0].text().unwrap_or_default().to_ascii_uppercase();
            let v = pair.get(1);
            match key.as_str() {
                "UID" => uid = v.and_then(Tok::num).unwrap_or(0),
                "FLAGS" => flags = flag_bits(v),
                "INTERNALDATE" => date = v.and_then(Tok::text).and_then(|d| mime::parse_date(&d)),
                k if k.starts_with("BODY[") || k == "RFC822" => {
                    if let Some(Tok::S(b)) = v {
                        body = Some(b.clone());
                    }
                }
                _ => {}
            }
        }
        if uid > 0 {
            out.push((uid, flags, date, body));
        }
    }
    Ok(out)
}

type Emit<'a> = &'a dyn Fn(&str, Option<&str>, String);

pub fn sync_account(c: &Core, acc_id: i64, prog: Option<&Progress>) -> Res<SyncReport> {
    let _g = lock(&c.sync_lock);
    let acc = c.read(|s| s.account(acc_id).cloned())?;
    let emit = |kind: &str, folder: Option<&str>, detail: String| {
        if let Some(p) = prog {
            p.emit(&SyncEventRecord { account_id: acc_id, kind: kind.into(), folder: folder.map(Into::into), detail });
        }
    };
    emit("started", None, acc.cfg.email.clone());
    let result = imap_login(&acc.cfg, &acc.secret).and_then(|mut im| {
        let r = sync_folders(c, &mut im, acc_id, &emit);
        im.logout();
        r
    });
    match &result {
        Ok(r) => emit("finished", None, format!("{} new", r.pulled_new)),
        Err(e) => emit("error", None, e.msg.clone()),
    }
    result
}

fn sync_folders(c: &Core, im: &mut Imap, acc: i64, emit: Emit) -> Res<SyncReport> {
    let mut rep = SyncReport::default();
    let list = im.cmd("LIST \"\" \"*\"")?;
    let mut names = Vec::new();
    for u in &list.un {
        if !matches!(u.toks.first(), Some(Tok::A(a)) if a.eq_ignore_ascii_case("LIST")) {
            continue;
        }
        let flags: Vec<String> = match u.toks.get(1) {
            Some(Tok::L(l)) => l.iter().filter_map(Tok::text).map(|f| f.to_ascii_lowercase()).collect(),
            _ => Vec::new(),
        };
        let delim = u.toks.get(2).and_then(Tok::text).unwrap_or_default();
        let Some(name) = u.toks.get(3).and_then(Tok::text) else { continue };
        let noselect = flags.iter().any(|f| f == "\\noselect" || f == "\\nonexistent");
        names.push((special_use(&name, &delim, &flags), name, delim, noselect));
    }
    c.write(|s| {
        for (su, name, delim, _) in &names {
            if s.folder_by_name(acc, name).is_none() {
                let parent = name.rsplit_once(delim.as_str()).filter(|_| !delim.is_empty()).and_then(|(p, _)| s.folder_by_name(acc, p)).map(|f| f.id);
                let id = s.new_id();
                s.folders.push(FolderRecord {
                    id, account_id: acc, remote_name: name.clone(), display_name: leaf(name, delim), special_use: *su,
                    parent_id: parent, is_protected: *su == Some(SPECIAL_INBOX), ..Default::default()
                });
            }
        }
        Ok(())
    })?;
    for (_, name, _, noselect) in &names {
        if !noselect {
            sync_folder(c, im, acc, name, &mut rep, emit)?;
        }
    }
    Ok(rep)
}

fn sync_folder(c: &Core, im: &mut Imap, acc: i64, name: &str, rep: &mut SyncReport, emit: Emit) -> Res<()> {
    emit("folder", Some(name), String::new());
    let sel = im.cmd(&format!("SELECT {}", q(name)))?;
    let validity: i64 = sel.code("UIDVALIDITY").and_then(|v| v.first()?.parse().ok()).unwrap_or(0);
    let exists = sel.un.iter().any(|u| matches!(u.toks.get(1), Some(Tok::A(a)) if a.eq_ignore_ascii_case("EXISTS")) && u.toks[0].num() != Some(0));
    let folder = c.read(|s| s.folder_by_name(acc, name).cloned()).ok_or_else(|| perr(format!("folder {name} vanished")))?;
    let fid = folder.id;
    if folder.uidvalidity != 0 && folder.uidvalidity != validity {
        c.write(|s| {
            s.messages.retain(|m| m.folder_id != fid);
            Ok(())
        })?;
    }
    let mut server: BTreeMap<i64, i64> = BTreeMap::new();
    if exists {
        for (uid, flags, _, _) in fetch(im, "1:*", "(UID FLAGS)")? {
            server.insert(uid, flags);
        }
    }
    // Flags from the server win over local ones; messages gone from the server are dropped.
    let known: BTreeSet<i64> = c.write(|s| {
        let mut gone = Vec::new();
        for m in s.messages.iter_mut().filter(|m| m.folder_id == fid && m.uid > 0) {
            match server.get(&m.uid) {
                Some(f) => {
                    let nf = (m.flags & !5) | f;
                    if nf != m.flags {
                        m.flags = nf;
                        rep.flags_updated += 1;
                    }
                }
                None => gone.push(m.id),
            }
        }
        rep.orphaned += gone.len() as i64;
        s.messages.retain(|m| !gone.contains(&m.id));
        Ok(s.messages.iter().filter(|m| m.folder_id == fid).map(|m| m.uid).collect())
    })?;
    let new: Vec<i64> = server.keys().filter(|u| !known.contains(u)).copied().collect();
    let mut pulled = 0;
    let mut arrived = Vec::new();
    for chunk in new.chunks(50) {
        let set = chunk.iter().map(|u| u.to_string()).collect::<Vec<_>>().join(",");
        let got = fetch(im, &set, "(UID FLAGS INTERNALDATE RFC822.SIZE BODY.PEEK[])")?;
        pulled += c.write(|s| {
            let mut n = 0;
            for (uid, flags, date, body) in got {
                let Some(raw) = body else { continue };
                if s.messages.iter().any(|m| m.folder_id == fid && m.uid == uid) {
                    continue;
                }
                let m = s.make_msg(acc, fid, uid, flags, date, raw);
                // A local copy without a uid yet (sent copy, move without COPYUID) takes this uid.
                if let Some(o) = s.messages.iter_mut().find(|o| o.folder_id == fid && o.uid == 0 && o.mid == m.mid) {
                    o.uid = uid;
                    o.flags = (o.flags & !5) | flags;
                    continue;
                }
                arrived.push(s.insert_msg(m));
                n += 1;
            }
            Ok(n)
        })?;
    }
    rep.pulled_new += pulled;
    c.write(|s| {
        if let Some(f) = s.folders.iter_mut().find(|f| f.id == fid) {
            f.uidvalidity = validity;
            f.last_uid = server.keys().next_back().copied().unwrap_or(0).max(if folder.uidvalidity == validity { f.last_uid } else { 0 });
            f.is_synced = true;
        }
        Ok(())
    })?;
    // Mail arriving in an inbox synced before goes through the incoming rules; a rule that cannot
    // act (its folder or label gone) leaves the mail where it is and the sync goes on.
    if folder.special_use == Some(SPECIAL_INBOX) && folder.uidvalidity != 0 && !arrived.is_empty() {
        if let Err(e) = apply_incoming_rules(c, acc, &arrived) {
            emit("rule_error", Some(name), e.msg);
        }
    }
    emit("folder_done", Some(name), format!("{pulled} new"));
    Ok(())
}

// ---- threads and messages ----

fn list_threads(c: &Core, acc: i64, folder: Option<i64>, off: i64, lim: i64) -> Res<Vec<ThreadSummaryRecord>> {
    c.read(|s| {
        if acc > 0 {
            s.account(acc)?;
        }
        if let Some(f) = folder {
            s.folder(f)?;
        }
        Ok(s.summaries(|m| (acc <= 0 || m.account_id == acc) && match folder {
            Some(f) => m.folder_id == f,
            None => s.in_default_view(m),
        }, off, lim))
    })
}

fn search_threads(c: &Core, query: &str, acc: Option<i64>, off: i64, lim: i64) -> Vec<ThreadSummaryRecord> {
    let ql = query.trim().to_lowercase();
    if ql.is_empty() {
        return Vec::new();
    }
    c.read(|s| s.summaries(|m| acc.is_none_or(|a| m.account_id == a)
        && [m.subject.as_deref().unwrap_or(""), &m.from, &m.body].iter().any(|t| t.to_lowercase().contains(&ql)), off, lim))
}

/// The app calls (accountId, threadId, limit); the thread id alone identifies the thread, and
/// a first argument that is a thread id (the (threadId, limit, offset) reading) works too.
/// A thread's messages, oldest first; the arguments come as JmailCore lowers them: thread id, limit, offset.
fn thread_messages(c: &Core, tid: i64, lim: i64, off: i64) -> Res<Vec<MessageRecord>> {
    c.read(|s| {
        if !s.thread_exists(tid) {
            return Err(nf("thread", tid));
        }
        let mut ms: Vec<&Msg> = s.messages.iter().filter(|m| m.thread_id == tid).collect();
        ms.sort_by_key(|m| (m.received_at, m.id));
        Ok(page(ms.into_iter().map(message_record).collect(), off, lim))
    })
}

fn set_flags(c: &Core, id: i64, flags: i64) -> Res<()> {
    let (old, uid, folder, acc) = c.write(|s| {
        let i = s.msg_index(id)?;
        let m = &s.messages[i];
        let r = (m.flags, m.uid, s.folder(m.folder_id)?.clone(), s.account(m.account_id)?.clone());
        s.messages[i].flags = flags;
        Ok(r)
    })?;
    let (mut add, mut del) = (Vec::new(), Vec::new());
    for (bit, name) in [(1, "\\Seen"), (4, "\\Flagged")] {
        if flags & bit != 0 && old & bit == 0 {
            add.push(name);
        } else if flags & bit == 0 && old & bit != 0 {
            del.push(name);
        }
    }
    if uid <= 0 || folder.uidvalidity == 0 || (add.is_empty() && del.is_empty()) {
        return Ok(());
    }
    on_folder(&acc, &folder.remote_name, |im| {
        if !add.is_empty() {
            im.cmd(&format!("UID STORE {uid} +FLAGS.SILENT ({})", add.join(" ")))?;
        }
        if !del.is_empty() {
            im.cmd(&format!("UID STORE {uid} -FLAGS.SILENT ({})", del.join(" ")))?;
        }
        Ok(())
    })
}

fn move_message(c: &Core, id: i64, dest: i64) -> Res<()> {
    let (uid, src, dst, acc) = c.read(|s| -> Res<_> {
        let m = &s.messages[s.msg_index(id)?];
        Ok((m.uid, s.folder(m.folder_id)?.clone(), s.folder(dest)?.clone(), s.account(m.account_id)?.clone()))
    })?;
    if dst.account_id != acc.id {
        return Err(err(CONFIG, "cannot move a message to another account's folder"));
    }
    if src.id == dst.id {
        return Ok(());
    }
    let mut new_uid = 0;
    if uid > 0 && src.uidvalidity != 0 {
        new_uid = on_folder(&acc, &src.remote_name, |im| {
            let to = q(&dst.remote_name);
            if dst.uidvalidity == 0 {
                let _ = im.cmd(&format!("CREATE {to}"));
            }
            let (has_move, uidplus) = (im.caps.contains(" MOVE"), im.caps.contains("UIDPLUS"));
            let r = if has_move {
                im.cmd(&format!("UID MOVE {uid} {to}"))?
            } else {
                let r = im.cmd(&format!("UID COPY {uid} {to}"))?;
                im.cmd(&format!("UID STORE {uid} +FLAGS.SILENT (\\Deleted)"))?;
                im.cmd(&if uidplus { format!("UID EXPUNGE {uid}") } else { "EXPUNGE".into() })?;
                r
            };
            Ok(r.code("COPYUID").and_then(|v| v.get(2)?.parse().ok()).unwrap_or(0))
        })?;
    }
    c.write(|s| {
        let i = s.msg_index(id)?;
        s.messages[i].folder_id = dest;
        s.messages[i].uid = new_uid;
        Ok(())
    })
}

fn mark_folder_read(c: &Core, fid: i64) -> Res<MarkFolderReadRecord> {
    let (folder, acc) = c.read(|s| -> Res<_> {
        let f = s.folder(fid)?.clone();
        let a = s.account(f.account_id)?.clone();
        Ok((f, a))
    })?;
    let affected = c.write(|s| {
        let mut n = 0;
        for m in s.messages.iter_mut().filter(|m| m.folder_id == fid && m.flags & 1 == 0) {
            m.flags |= 1;
            n += 1;
        }
        Ok(n)
    })?;
    let remote = folder.uidvalidity != 0
        && on_folder(&acc, &folder.remote_name, |im| im.cmd("UID STORE 1:* +FLAGS.SILENT (\\Seen)").map(|_| ())).is_ok();
    Ok(MarkFolderReadRecord { affected, remote_synced: remote })
}

/// Interface order is (messageId, attachmentId); the JmailCoreCall wrapper passes
/// (attachmentId, chunk). Attachment ids are unique in the store, so both resolve.
fn attachment_bytes(c: &Core, a: i64, b: i64) -> Res<Vec<u8>> {
    let (raw, idx) = c.read(|s| {
        for (msg, att) in [(Some(a), b), (None, a)] {
            for m in s.messages.iter().filter(|m| msg.is_none_or(|x| m.id == x)) {
                if let Some(i) = m.atts.iter().position(|t| t.id == att) {
                    return Ok((m.raw.0.clone(), i));
                }
            }
        }
        Err(nf("attachment", b))
    })?;
    mime::parse(&raw).atts.into_iter().nth(idx).map(|a| a.data).ok_or_else(|| nf("attachment", b))
}

// ---- drafts, rules, identities ----

fn save_draft(c: &Core, id: Option<i64>, d: ComposeInput) -> Res<i64> {
    c.write(|s| {
        s.account(d.account_id)?;
        let t = now();
        let rec = |id, created| DraftRecord {
            id, account_id: d.account_id, identity_id: d.identity_id, subject: d.subject.clone(), body_text: d.body_text.clone(),
            body_html: d.body_html.clone(), to: d.to.clone(), cc: d.cc.clone(), bcc: d.bcc.clone(), updated_at: t, created_at: created,
        };
        match id {
            Some(id) => {
                let x = s.drafts.iter_mut().find(|x| x.id == id).ok_or_else(|| nf("draft", id))?;
                let created = x.created_at;
                *x = rec(id, created);
                Ok(id)
            }
            None => {
                let id = s.new_id();
                s.drafts.push(rec(id, t));
                Ok(id)
            }
        }
    })
}

/// Writes a folder's messages, oldest first, as one mbox file; the number written.
fn export_mbox(c: &Core, folder: i64, dest: &str) -> Res<i64> {
    let mut out = Vec::new();
    let n = c.read(|s| -> Res<i64> {
        s.folder(folder)?;
        let mut ms: Vec<&Msg> = s.messages.iter().filter(|m| m.folder_id == folder).collect();
        ms.sort_by_key(|m| (m.received_at, m.id));
        for m in &ms {
            out.extend_from_slice(format!("From {} {}\n", bare_addr(&m.from), m.received_at).as_bytes());
            let text = String::from_utf8_lossy(&m.raw.0).replace("\r\n", "\n");
            for line in text.lines() {
                if line.trim_start_matches('>').starts_with("From ") {
                    out.push(b'>');
                }
                out.extend_from_slice(line.as_bytes());
                out.push(b'\n');
            }
            out.push(b'\n');
        }
        Ok(ms.len() as i64)
    })?;
    std::fs::write(dest, out).map_err(|e| err(STORE, format!("cannot write {dest}: {e}")))?;
    Ok(n)
}

/// Writes each message as `<id>.eml` into dir; the paths written.
fn export_eml(c: &Core, ids: &[i64], dir: &str) -> Res<Vec<String>> {
    std::fs::create_dir_all(dir).map_err(|e| err(STORE, format!("cannot create {dir}: {e}")))?;
    let raws = c.read(|s| ids.iter().map(|id| s.msg_index(*id).map(|i| (*id, s.messages[i].raw.0.clone()))).collect::<Res<Vec<_>>>())?;
    raws.into_iter().map(|(id, raw)| {
        let p = std::path::Path::new(dir).join(format!("{id}.eml"));
        std::fs::write(&p, raw).map_err(|e| err(STORE, format!("cannot write {}: {e}", p.display())))?;
        Ok(p.to_string_lossy().into_owned())
    }).collect()
}

/// Snoozed threads whose time has not come, soonest first.
fn list_snoozed(c: &Core) -> Vec<SnoozeRecord> {
    let t = now();
    c.read(|s| {
        let mut v: Vec<SnoozeRecord> = s.threads.iter().filter(|r| r.snoozed_until > t).filter_map(|r| {
            let ms: Vec<&Msg> = s.messages.iter().filter(|m| m.thread_id == r.id).collect();
            let last = ms.iter().max_by_key(|m| (m.received_at, m.id))?;
            Some(SnoozeRecord {
                thread_id: r.id, account_id: r.account_id, snoozed_until: r.snoozed_until,
                subject: last.subject.clone().unwrap_or_default(), from_text: last.from.clone(), message_count: ms.len() as i64,
                unread_count: ms.iter().filter(|m| m.flags & 1 == 0).count() as i64,
            })
        }).collect();
        v.sort_by_key(|r| (r.snoozed_until, r.thread_id));
        v
    })
}

/// IMAP keyword of a label: `$label_` and its name's letters and digits.
fn label_keyword(name: &str) -> String {
    let k: String = name.chars().map(|ch| if ch.is_ascii_alphanumeric() { ch } else { '_' }).collect();
    format!("$label_{k}")
}

/// Sets a message's labels (in the store, and as keywords on the server); returns 1.
fn set_labels(c: &Core, id: i64, labels: Vec<i64>) -> Res<i64> {
    let (uid, folder, acc, add, del) = c.write(|s| {
        let m = &s.messages[s.msg_index(id)?];
        let (uid, fid, aid) = (m.uid, m.folder_id, m.account_id);
        let name = |l: i64| s.labels.iter().find(|x| x.id == l).map(|x| label_keyword(&x.name));
        let old: Vec<i64> = s.msg_labels.iter().filter(|x| x.message_id == id).map(|x| x.label_id).collect();
        for l in &labels {
            if !s.labels.iter().any(|x| x.id == *l && x.account_id == aid) {
                return Err(nf("label", *l));
            }
        }
        let add: Vec<String> = labels.iter().filter(|l| !old.contains(l)).filter_map(|l| name(*l)).collect();
        let del: Vec<String> = old.iter().filter(|l| !labels.contains(l)).filter_map(|l| name(*l)).collect();
        let r = (uid, s.folder(fid)?.clone(), s.account(aid)?.clone(), add, del);
        s.msg_labels.retain(|x| x.message_id != id);
        s.msg_labels.extend(labels.iter().map(|l| MsgLabel { message_id: id, label_id: *l }));
        Ok(r)
    })?;
    if uid > 0 && folder.uidvalidity != 0 && !(add.is_empty() && del.is_empty()) {
        on_folder(&acc, &folder.remote_name, |im| {
            for (sign, set) in [("+", &add), ("-", &del)] {
                if !set.is_empty() {
                    im.cmd(&format!("UID STORE {uid} {sign}FLAGS.SILENT ({})", set.join(" ")))?;
                }
            }
            Ok(())
        })?;
    }
    Ok(1)
}

/// Whether a rule's condition holds for a message.
fn rule_matches(m: &Msg, cond: &RuleConditionSpec) -> bool {
    let text = match cond.field.as_str() {
        "from" => m.from.clone(),
        "to" => m.recipients.clone(),
        "subject" => m.subject.clone().unwrap_or_default(),
        "body" => m.body.clone(),
        "has_attachment" => return !m.atts.is_empty(),
        _ => return false,
    }
    .to_lowercase();
    let v = cond.value.as_deref().unwrap_or("").trim().to_lowercase();
    match cond.op.as_str() {
        "contains" => text.contains(&v),
        "not_contains" => !text.contains(&v),
        "equals" => text.trim() == v,
        "starts_with" => text.trim_start().starts_with(&v),
        "ends_with" => text.trim_end().ends_with(&v),
        "is_set" => !text.trim().is_empty(),
        _ => false,
    }
}

/// Applies the account's enabled incoming rules to newly arrived messages, by priority:
/// move to a folder, add a label, mark read; a rule that stops processing ends the list.
fn apply_incoming_rules(c: &Core, acc: i64, ids: &[i64]) -> Res<()> {
    let rules: Vec<RuleRecord> = c.read(|s| {
        let mut v: Vec<RuleRecord> = s.rules.iter().filter(|r| r.enabled && r.trigger != "manual"
            && r.account_id.is_none_or(|a| a == acc)).cloned().collect();
        v.sort_by_key(|r| (r.priority, r.id));
        v
    });
    for &id in ids {
        for r in &rules {
            let Ok(m) = c.read(|s| s.msg_index(id).map(|i| s.messages[i].clone())) else { break };
            if r.conditions.is_empty() || !r.conditions.iter().all(|x| rule_matches(&m, x)) {
                continue;
            }
            for a in &r.actions {
                let param = a.param.as_deref().and_then(|p| p.trim().parse::<i64>().ok());
                match (a.kind.as_str(), param) {
                    ("move_to_folder", Some(f)) => move_message(c, id, f)?,
                    ("add_label", Some(l)) => {
                        let mut have: Vec<i64> = c.read(|s| s.msg_labels.iter().filter(|x| x.message_id == id).map(|x| x.label_id).collect());
                        if !have.contains(&l) {
                            have.push(l);
                            set_labels(c, id, have)?;
                        }
                    }
                    ("mark_read", _) => set_flags(c, id, m.flags | 1)?,
                    _ => {}
                }
            }
            if r.stop_processing {
                break;
            }
        }
    }
    Ok(())
}

fn create_rule(c: &Core, r: RuleInput) -> Res<RuleRecord> {
    c.write(|s| {
        if let Some(a) = r.account_id {
            s.account(a)?;
        }
        let rec = RuleRecord {
            id: s.new_id(), account_id: r.account_id, name: r.name, priority: r.priority, enabled: true, trigger: r.trigger,
            conditions: r.conditions, actions: r.actions, stop_processing: r.stop_processing,
        };
        s.rules.push(rec.clone());
        Ok(rec)
    })
}

fn upsert_identity(c: &Core, i: IdentityInput) -> Res<IdentityRecord> {
    c.write(|s| {
        s.account(i.account_id)?;
        let id = match i.id {
            Some(id) if s.identities.iter().any(|x| x.id == id) => id,
            Some(id) => return Err(nf("identity", id)),
            None => s.new_id(),
        };
        if i.is_default {
            s.identities.iter_mut().filter(|x| x.account_id == i.account_id).for_each(|x| x.is_default = false);
        }
        let rec = IdentityRecord {
            id, account_id: i.account_id, email: i.email, display_name: i.display_name, reply_to: i.reply_to,
            signature_html: i.signature_html, signature_text: i.signature_text, is_default: i.is_default,
        };
        match s.identities.iter_mut().find(|x| x.id == id) {
            Some(x) => *x = rec.clone(),
            None => s.identities.push(rec.clone()),
        }
        Ok(rec)
    })
}

// ---- sending and outbox ----

static SEND_SEQ: AtomicU64 = AtomicU64::new(1);

fn send_mail(c: &Core, input: ComposeInput, atts: Vec<MailAttachment>) -> Res<SendReceipt> {
    let (acc, from, ident) = c.read(|s| -> Res<_> {
        let acc = s.account(input.account_id)?.clone();
        let ident = match input.identity_id {
            Some(i) => Some(s.identities.iter().find(|x| x.id == i).ok_or_else(|| nf("identity", i))?.clone()),
            None => s.identities.iter().find(|x| x.account_id == acc.id && x.is_default).cloned(),
        };
        let (name, email) = match &ident {
            Some(i) => (i.display_name.clone(), i.email.clone()),
            None => (acc.cfg.display_name.clone(), acc.cfg.email.clone()),
        };
        Ok((acc, match name.filter(|n| !n.trim().is_empty()) {
            Some(n) => format!("{n} <{email}>"),
            None => email,
        }, ident))
    })?;
    let rcpts: Vec<String> = input.to.iter().chain(&input.cc).chain(&input.bcc).map(|a| bare_addr(a)).filter(|a| !a.is_empty()).collect();
    if rcpts.is_empty() {
        return Err(err(CONFIG, "the message has no recipients"));
    }
    let mut files = Vec::new();
    for a in &atts {
        let data = mime::strict_b64(&a.data_b64).ok_or_else(|| err(CONFIG, format!("attachment {} is not base64", a.filename)))?;
        let mt = if a.mime_type.is_empty() { "application/octet-stream".to_string() } else { a.mime_type.clone() };
        files.push((a.filename.clone(), mt, data));
    }
    let t = now();
    let domain = bare_addr(&from).rsplit('@').next().unwrap_or("localhost").to_string();
    let mid = format!("<{t}.{}.{}@{domain}>", std::process::id(), SEND_SEQ.fetch_add(1, SeqCst));
    let ident = ident.unwrap_or_default();
    let sign = |body: &str, sig: &Option<String>| match sig.as_deref().filter(|g| !g.trim().is_empty()) {
        Some(g) => format!("{body}\n\n{g}"),
        None => body.to_string(),
    };
    let (text, html) = (sign(&input.body_text, &ident.signature_text), input.body_html.as_deref().map(|h| sign(h, &ident.signature_html)));
    let raw = mime::build(&Outgoing {
        from: &from, reply_to: ident.reply_to.as_deref().filter(|r| !r.trim().is_empty()), to: &input.to, cc: &input.cc,
        subject: input.subject.as_deref().unwrap_or(""), text: &text, html: html.as_deref(), atts: &files, mid: &mid, date: t,
    });
    let ob_id = c.write(|s| {
        let id = s.new_id();
        s.outbox.push(OutboxItem {
            rec: OutboxRecord {
                id, account_id: acc.id, state: "queued".into(), scheduled_at: input.scheduled_at, recipients: rcpts.clone(), ..Default::default()
            },
            from: bare_addr(&from), raw: Bytes(raw),
        });
        Ok(id)
    })?;
    if input.scheduled_at.is_some_and(|at| at > now()) {
        return Ok(SendReceipt { outbox_id: ob_id, state: "queued".into(), message_row_id: 0, detail: "scheduled".into() });
    }
    let row = send_outbox_item(c, ob_id)?;
    Ok(SendReceipt { outbox_id: ob_id, state: "sent".into(), message_row_id: row, detail: format!("sent to {} recipient(s)", rcpts.len()) })
}

/// Sends one outbox item over SMTP, keeps the sent copy and records the outcome.
fn send_outbox_item(c: &Core, ob_id: i64) -> Res<i64> {
    let (acc, item) = c.read(|s| -> Res<_> {
        let item = s.outbox.iter().find(|o| o.rec.id == ob_id).cloned().ok_or_else(|| nf("outbox item", ob_id))?;
        Ok((s.account(item.rec.account_id)?.clone(), item))
    })?;
    let sent = smtp_open(&acc.cfg, &acc.secret).and_then(|mut sm| {
        sm.send(&item.from, &item.rec.recipients, &item.raw.0)?;
        sm.quit();
        Ok(())
    });
    let update = |s: &mut State, f: &dyn Fn(&mut OutboxRecord)| {
        if let Some(o) = s.outbox.iter_mut().find(|o| o.rec.id == ob_id) {
            o.rec.attempts += 1;
            f(&mut o.rec);
        }
    };
    if let Err(e) = sent {
        c.write(|s| {
            update(s, &|r| {
                r.state = "failed".into();
                r.last_error = Some(e.msg.clone());
                r.next_retry_at = Some(now() + 300);
            });
            Ok(())
        })?;
        return Err(e);
    }
    let row = keep_sent_copy(c, &acc, item.raw.0)?;
    c.write(|s| {
        update(s, &|r| {
            r.state = "sent".into();
            r.last_error = None;
            r.next_retry_at = None;
            r.sent_message_id = Some(row);
        });
        Ok(())
    })?;
    Ok(row)
}

/// Stores the sent copy in the Sent folder (created locally if missing) and APPENDs it when
/// the IMAP folder exists or can be created.
fn keep_sent_copy(c: &Core, acc: &Account, raw: Vec<u8>) -> Res<i64> {
    let folder = c.read(|s| s.special_folder(acc.id, SPECIAL_SENT).cloned());
    let name = folder.as_ref().map(|f| f.remote_name.clone()).unwrap_or_else(|| "Sent".into());
    let uid = imap_login(&acc.cfg, &acc.secret).ok().and_then(|mut im| {
        if folder.as_ref().is_none_or(|f| f.uidvalidity == 0) {
            let _ = im.cmd(&format!("CREATE {}", q(&name)));
        }
        let r = im.append(&name, "\\Seen", &raw).ok();
        im.logout();
        r?.code("APPENDUID")?.get(1)?.parse::<i64>().ok()
    }).unwrap_or(0);
    c.write(|s| {
        let fid = match s.special_folder(acc.id, SPECIAL_SENT) {
            Some(f) => f.id,
            None => {
                let id = s.new_id();
                s.folders.push(FolderRecord {
                    id, account_id: acc.id, remote_name: name.clone(), display_name: name.clone(), special_use: Some(SPECIAL_SENT), ..Default::default()
                });
                id
            }
        };
        let m = s.make_msg(acc.id, fid, uid, 1, Some(now()), raw);
        Ok(s.insert_msg(m))
    })
}

/// Offset and limit of list_outbox: callers pass (account, 0, 100); the larger is the limit.
fn list_outbox(c: &Core, acc: i64, x: i64, y: i64) -> Res<Vec<OutboxRecord>> {
    c.read(|s| {
        s.account(acc)?;
        let mut v: Vec<OutboxRecord> = s.outbox.iter().filter(|o| o.rec.account_id == acc).map(|o| o.rec.clone()).collect();
        v.reverse();
        Ok(page(v, x.min(y), x.max(y)))
    })
}

/// Sends the account's queued and failed items that are due; the second argument is a limit
/// (a unix time, as UniffiLib names it, means no limit).
fn process_outbox(c: &Core, acc: i64, lim: i64) -> Res<i64> {
    let t = now();
    let lim = if lim <= 0 || lim > 1_000_000 { usize::MAX } else { lim as usize };
    let due: Vec<i64> = c.read(|s| -> Res<_> {
        s.account(acc)?;
        Ok(s.outbox.iter().filter(|o| o.rec.account_id == acc && (o.rec.state == "queued" || o.rec.state == "failed")
            && o.rec.scheduled_at.is_none_or(|at| at <= t)).map(|o| o.rec.id).take(lim).collect())
    })?;
    Ok(due.into_iter().filter(|id| send_outbox_item(c, *id).is_ok()).count() as i64)
}

// ---- IDLE ----

fn idle_running(c: &Core, acc: i64) -> bool {
    lock(&c.idle).get(&acc).is_some_and(|x| x.running.load(SeqCst))
}

/// Starts a thread doing IMAP IDLE on the account's INBOX; false if one is already running.
fn start_idle(c: &Arc<Core>, acc_id: i64) -> Res<bool> {
    let mut idle = lock(&c.idle);
    if idle.get(&acc_id).is_some_and(|x| x.running.load(SeqCst)) {
        return Ok(false);
    }
    let acc = c.read(|s| s.account(acc_id).cloned())?;
    let mut im = imap_login(&acc.cfg, &acc.secret)?;
    if !im.caps.contains(" IDLE") {
        im.logout();
        return Err(perr("the IMAP server does not support IDLE"));
    }
    im.cmd("SELECT \"INBOX\"")?;
    let ctl = Arc::new(IdleCtl::default());
    ctl.running.store(true, SeqCst);
    idle.insert(acc_id, ctl.clone());
    let weak = Arc::downgrade(c);
    std::thread::spawn(move || {
        let _ = idle_loop(im, &weak, acc_id, &ctl);
        ctl.running.store(false, SeqCst);
    });
    Ok(true)
}

/// Idles until the server reports EXISTS, then syncs the account and idles again; ends on
/// stop (DONE + LOGOUT), when the core is freed, or on a connection error.
fn idle_loop(mut im: Imap, core: &Weak<Core>, acc: i64, ctl: &IdleCtl) -> Res<()> {
    loop {
        let tag = im.idle_start()?;
        let since = Instant::now();
        let mut changed = false;
        while !changed && !ctl.stop.load(SeqCst) && since.elapsed() < Duration::from_secs(25 * 60) {
            if core.strong_count() == 0 {
                ctl.stop.store(true, SeqCst);
            }
            if let Some(line) = im.idle_poll()? {
                let up = line.to_ascii_uppercase();
                changed = up.starts_with("* ") && up.ends_with(" EXISTS");
            }
        }
        im.idle_done(&tag)?;
        if ctl.stop.load(SeqCst) {
            im.logout();
            return Ok(());
        }
        if changed {
            if let Some(c) = core.upgrade() {
                let _ = sync_account(&c, acc, None);
            }
        }
    }
}

fn stop_idle(c: &Core, acc: i64) -> bool {
    let Some(ctl) = lock(&c.idle).remove(&acc) else { return false };
    if !ctl.running.load(SeqCst) {
        return false;
    }
    ctl.stop.store(true, SeqCst);
    let t = Instant::now();
    while ctl.running.load(SeqCst) && t.elapsed() < Duration::from_secs(5) {
        std::thread::sleep(Duration::from_millis(50));
    }
    true
}

// ---- licence, update check, backup and restore ----

/// The licence answer of this stand-in: it holds no licence and verifies none.
fn refused(message: &str) -> LicenseVerifyResult {
    LicenseVerifyResult { valid: false, payload: None, message: message.into(), expired: false }
}

export! {
    uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi() |c| buf(refused("no licence is active (free tier)"));
    uniffi_jmail_api_fn_method_jmailcore_fetch_latest_update_json(url: s String) |c| Ok(Val::Buf(http_get(&url)?.into_bytes()));
    uniffi_jmail_api_fn_method_jmailcore_backup(path: s String, pass: b Option<String>) |c| {
        c.backup_to(&path, pass.as_deref())?;
        Ok(Val::Buf(path.into_bytes()))
    };
    uniffi_jmail_api_fn_method_jmailcore_restore(path: s String, pass: b Option<String>) |c| buf(c.restore_from(&path, pass.as_deref())?);
}

/// verifyLicenseFfi (a synchronous call): every key is refused.
#[no_mangle]
pub extern "C" fn uniffi_jmail_api_fn_method_jmailcore_verify_license_ffi(
    ptr: *const Core, key: RustBuffer, _st: *mut crate::ffi::RustCallStatus,
) -> RustBuffer {
    drop(unsafe { take_core(ptr) });
    drop(key.into_vec());
    RustBuffer::from_slice(&enc(&refused("licence refused: this core verifies no licence")))
}

/// A plain HTTP/1.0 GET (no TLS): the body of a 200 answer.
fn http_get(url: &str) -> Res<String> {
    use std::io::{Read, Write};
    let rest = url.strip_prefix("http://").ok_or_else(|| err(CONFIG, format!("only http:// addresses are fetched here: {url}")))?;
    let (host, path) = rest.split_once('/').map(|(h, p)| (h, format!("/{p}"))).unwrap_or((rest, "/".into()));
    let addr = if host.contains(':') { host.to_string() } else { format!("{host}:80") };
    let io = |e: std::io::Error| err(crate::PROTOCOL, format!("{url}: {e}"));
    let a = std::net::ToSocketAddrs::to_socket_addrs(&addr).map_err(io)?.next().ok_or_else(|| err(crate::PROTOCOL, format!("{host}: no address")))?;
    let mut s = std::net::TcpStream::connect_timeout(&a, Duration::from_secs(15)).map_err(io)?;
    s.set_read_timeout(Some(Duration::from_secs(30))).map_err(io)?;
    write!(s, "GET {path} HTTP/1.0\r\nHost: {host}\r\nConnection: close\r\n\r\n").map_err(io)?;
    let mut raw = Vec::new();
    s.read_to_end(&mut raw).map_err(io)?;
    let text = String::from_utf8_lossy(&raw);
    let (head, body) = text.split_once("\r\n\r\n").ok_or_else(|| err(crate::PROTOCOL, format!("{url}: no HTTP answer")))?;
    let status = head.lines().next().unwrap_or("");
    if status.split_whitespace().nth(1) != Some("200") {
        return Err(err(crate::PROTOCOL, format!("{url}: {status}")));
    }
    Ok(body.to_string())
}
