//! Stands in for the app's native mail core (which is not available): the local store. All data
//! is held in memory per JmailCore object and, for `new`, written after each change to the
//! database path the app passes (one file in this crate's own wire format, with a hash of the
//! passphrase). `new_ephemeral` keeps everything in memory.

use crate::mime;
use crate::wire::*;
use crate::{err, Res, CRYPTO, NOT_FOUND, STORE};
use std::collections::BTreeMap;
use std::path::PathBuf;
use std::sync::atomic::AtomicBool;
use std::sync::{Arc, Mutex, MutexGuard};

record!(Account { id: i64, cfg: AccountConfig, secret: String, enabled: bool });
record!(ThreadRow { id: i64, account_id: i64, key: String, snoozed_until: i64 });
record!(Msg {
    id: i64, account_id: i64, folder_id: i64, thread_id: i64, uid: i64, mid: String, refs: Vec<String>,
    subject: Option<String>, from: String, recipients: String, snippet: String, body: String,
    flags: i64, sent_at: Option<i64>, received_at: i64, size: i64, atts: Vec<AttachmentRecord>, raw: Bytes,
});
record!(OutboxItem { rec: OutboxRecord, from: String, raw: Bytes });
record!(State {
    next_id: i64, accounts: Vec<Account>, folders: Vec<FolderRecord>, threads: Vec<ThreadRow>,
    messages: Vec<Msg>, drafts: Vec<DraftRecord>, outbox: Vec<OutboxItem>, rules: Vec<RuleRecord>,
    identities: Vec<IdentityRecord>,
    labels: Vec<LabelRecord>, msg_labels: Vec<MsgLabel>,
});
// A label set on a message.
record!(MsgLabel { message_id: i64, label_id: i64 });

const MAGIC: &[u8] = b"JMAIL-STANDIN-STORE-1\n";
pub const SPECIAL_INBOX: i32 = 1;
pub const SPECIAL_SENT: i32 = 2;
pub const SPECIAL_TRASH: i32 = 4;
pub const SPECIAL_JUNK: i32 = 5;

/// Stop/running flags of one account's IDLE thread.
#[derive(Default)]
pub struct IdleCtl {
    pub stop: AtomicBool,
    pub running: AtomicBool,
}

pub struct Core {
    st: Mutex<State>,
    path: Option<PathBuf>,
    pass_hash: u64,
    /// Serializes syncs of this core (user syncs and IDLE-triggered ones).
    pub sync_lock: Mutex<()>,
    pub idle: Mutex<BTreeMap<i64, Arc<IdleCtl>>>,
}

pub fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

pub fn now() -> i64 {
    std::time::SystemTime::now().duration_since(std::time::UNIX_EPOCH).map(|d| d.as_secs() as i64).unwrap_or(0)
}

/// FNV-1a over a salted passphrase; `None` hashes differently from every string.
fn hash_pass(pass: Option<&str>) -> u64 {
    let mut h: u64 = 0xcbf29ce484222325;
    let bytes = match pass {
        Some(p) => format!("jmail-standin:{p}"),
        None => "jmail-standin-nopass".into(),
    };
    for b in bytes.bytes() {
        h = (h ^ b as u64).wrapping_mul(0x100000001b3);
    }
    h
}

impl Core {
    pub fn open(path: Option<PathBuf>, pass: Option<&str>) -> Res<Core> {
        let pass_hash = hash_pass(pass);
        let mut state = State::default();
        if let Some(p) = &path {
            let data = match std::fs::read(p) {
                Ok(d) => d,
                Err(e) if e.kind() == std::io::ErrorKind::NotFound => Vec::new(),
                Err(e) => return Err(err(STORE, format!("cannot read store {}: {e}", p.display()))),
            };
            if !data.is_empty() {
                if !data.starts_with(MAGIC) || data.len() < MAGIC.len() + 8 {
                    return Err(err(STORE, format!("{} is not a store file", p.display())));
                }
                let stored = u64::from_be_bytes(data[MAGIC.len()..MAGIC.len() + 8].try_into().unwrap());
                if stored != pass_hash {
                    return Err(err(CRYPTO, "wrong passphrase for this store"));
                }
                state = dec(&data[MAGIC.len() + 8..]).map_err(|e| err(STORE, format!("store is damaged: {}", e.msg)))?;
            }
        }
        Ok(Core { st: Mutex::new(state), path, pass_hash, sync_lock: Mutex::new(()), idle: Mutex::new(BTreeMap::new()) })
    }

    fn save(&self, s: &State) -> Res<()> {
        let Some(p) = &self.path else { return Ok(()) };
        let mut data = MAGIC.to_vec();
        data.extend_from_slice(&self.pass_hash.to_be_bytes());
        s.put(&mut data);
        let tmp = p.with_extension("standin-tmp");
        let r = (|| {
            if let Some(dir) = p.parent() {
                std::fs::create_dir_all(dir)?;
            }
            std::fs::write(&tmp, &data)?;
            std::fs::rename(&tmp, p)
        })();
        r.map_err(|e| err(STORE, format!("cannot write store {}: {e}", p.display())))
    }

    pub fn read<R>(&self, f: impl FnOnce(&State) -> R) -> R {
        f(&lock(&self.st))
    }

    /// Runs a change and persists the store when it succeeds.
    pub fn write<R>(&self, f: impl FnOnce(&mut State) -> Res<R>) -> Res<R> {
        let mut g = lock(&self.st);
        let r = f(&mut g)?;
        self.save(&g)?;
        Ok(r)
    }
}

fn not_found(what: &str, id: i64) -> crate::JmailError {
    err(NOT_FOUND, format!("{what} {id} not found"))
}

/// Subject key for threading: lower case without Re:/Fwd: prefixes.
pub fn subject_key(s: &str) -> String {
    let mut s = s.trim().to_lowercase();
    loop {
        let t = s.trim_start();
        let cut = ["re:", "fw:", "fwd:", "aw:", "wg:"].iter().find(|p| t.starts_with(**p)).map(|p| p.len());
        match cut {
            Some(n) => s = t[n..].to_string(),
            None => return t.to_string(),
        }
    }
}

impl State {
    pub fn new_id(&mut self) -> i64 {
        self.next_id += 1;
        self.next_id
    }

    pub fn account(&self, id: i64) -> Res<&Account> {
        self.accounts.iter().find(|a| a.id == id).ok_or_else(|| not_found("account", id))
    }

    pub fn folder(&self, id: i64) -> Res<&FolderRecord> {
        self.folders.iter().find(|f| f.id == id).ok_or_else(|| not_found("folder", id))
    }

    pub fn folder_by_name(&self, acc: i64, name: &str) -> Option<&FolderRecord> {
        self.folders.iter().find(|f| f.account_id == acc && f.remote_name == name)
    }

    pub fn special_folder(&self, acc: i64, su: i32) -> Option<&FolderRecord> {
        self.folders.iter().find(|f| f.account_id == acc && f.special_use == Some(su))
    }

    pub fn msg_index(&self, id: i64) -> Res<usize> {
        self.messages.iter().position(|m| m.id == id).ok_or_else(|| not_found("message", id))
    }

    /// Builds a message row from raw RFC 822 bytes (ids assigned here, thread on insert).
    pub fn make_msg(&mut self, acc: i64, folder: i64, uid: i64, flags: i64, received: Option<i64>, raw: Vec<u8>) -> Msg {
        let p = mime::parse(&raw);
        let id = self.new_id();
        let atts = p.atts.iter().map(|a| AttachmentRecord {
            id: self.new_id(), filename: a.filename.clone(), mime_type: a.mime.clone(), size: a.data.len() as i64,
            content_id: a.cid.clone(), is_inline: a.inline,
        }).collect();
        let mid = if p.mid.is_empty() { format!("<standin-{id}@local>") } else { p.mid };
        Msg {
            id, account_id: acc, folder_id: folder, thread_id: 0, uid, mid, refs: p.refs, subject: p.subject,
            from: p.from, recipients: p.recipients, snippet: mime::snippet(&p.text), body: p.text, flags,
            sent_at: p.date, received_at: received.or(p.date).unwrap_or_else(now), size: raw.len() as i64,
            atts, raw: Bytes(raw),
        }
    }

    /// Inserts a message into its thread: by Message-ID / In-Reply-To / References, else by
    /// normalized subject, else a new thread.
    pub fn insert_msg(&mut self, mut m: Msg) -> i64 {
        let acc = m.account_id;
        let key = subject_key(m.subject.as_deref().unwrap_or(""));
        let by_ref = self.messages.iter().find(|o| o.account_id == acc
            && (m.refs.contains(&o.mid) || o.refs.contains(&m.mid) || o.mid == m.mid)).map(|o| o.thread_id);
        let by_subject = || self.threads.iter().find(|t| t.account_id == acc && !key.is_empty() && t.key == key).map(|t| t.id);
        m.thread_id = match by_ref.or_else(by_subject) {
            Some(t) => t,
            None => {
                let id = self.new_id();
                self.threads.push(ThreadRow { id, account_id: acc, key, snoozed_until: 0 });
                id
            }
        };
        let id = m.id;
        self.messages.push(m);
        id
    }

    /// Thread summaries over the messages `keep` selects, newest first, with offset/limit.
    pub fn summaries(&self, keep: impl Fn(&Msg) -> bool, offset: i64, limit: i64) -> Vec<ThreadSummaryRecord> {
        let t = now();
        let snoozed: Vec<i64> = self.threads.iter().filter(|r| r.snoozed_until > t).map(|r| r.id).collect();
        let mut groups: BTreeMap<i64, Vec<&Msg>> = BTreeMap::new();
        for m in self.messages.iter().filter(|m| keep(m) && !snoozed.contains(&m.thread_id)) {
            groups.entry(m.thread_id).or_default().push(m);
        }
        let mut out: Vec<ThreadSummaryRecord> = groups.into_iter().map(|(tid, ms)| {
            let last = ms.iter().max_by_key(|m| (m.received_at, m.id)).unwrap();
            ThreadSummaryRecord {
                thread_id: tid, account_id: last.account_id, last_message_id: last.id, subject: last.subject.clone(),
                from_text: last.from.clone(), snippet: last.snippet.clone(), last_at: last.received_at,
                unread_count: ms.iter().filter(|m| m.flags & 1 == 0).count() as i64, message_count: ms.len() as i64,
                is_pinned: false, is_muted: false, flags: ms.iter().fold(0, |f, m| f | m.flags),
                starred: ms.iter().any(|m| m.flags & 4 != 0), has_attachments: ms.iter().any(|m| !m.atts.is_empty()),
                total_size: ms.iter().map(|m| m.size).sum(),
            }
        }).collect();
        out.sort_by_key(|s| std::cmp::Reverse((s.last_at, s.last_message_id)));
        page(out, offset, limit)
    }

    /// Whether a message belongs in an account's default (folder-less) thread list.
    pub fn in_default_view(&self, m: &Msg) -> bool {
        !self.folders.iter().any(|f| f.id == m.folder_id && matches!(f.special_use, Some(SPECIAL_TRASH) | Some(SPECIAL_JUNK)))
    }

    pub fn thread_exists(&self, id: i64) -> bool {
        self.threads.iter().any(|t| t.id == id)
    }
}

pub fn page<T>(v: Vec<T>, offset: i64, limit: i64) -> Vec<T> {
    let it = v.into_iter().skip(offset.max(0) as usize);
    if limit > 0 { it.take(limit as usize).collect() } else { it.collect() }
}

pub fn message_record(m: &Msg) -> MessageRecord {
    MessageRecord {
        id: m.id, account_id: m.account_id, folder_id: m.folder_id, uid: m.uid, message_id_header: m.mid.clone(),
        subject: m.subject.clone(), from_text: m.from.clone(), recipients: m.recipients.clone(),
        snippet: m.snippet.clone(), body_text: m.body.clone(), flags: m.flags, has_attachments: !m.atts.is_empty(),
        fetch_state: 2, sent_at: m.sent_at, received_at: m.received_at, total_size: m.size,
        attachments: m.atts.clone(), ..Default::default()
    }
}

// ---- backup and restore of this store ----

const BACKUP_MAGIC: &[u8] = b"JMAIL-STANDIN-BACKUP-1\n";

impl State {
    /// What a backup holds, table by table.
    pub fn manifest(&self, created_at: i64) -> BackupManifest {
        let n = |table: &str, count: usize| BackupItemCount { table: table.into(), count: count as i64 };
        BackupManifest {
            schema_version: 1, core_version: "stand-in".into(), created_at,
            counts: vec![
                n("accounts", self.accounts.len()), n("folders", self.folders.len()), n("threads", self.threads.len()),
                n("messages", self.messages.len()), n("drafts", self.drafts.len()), n("outbox", self.outbox.len()),
                n("rules", self.rules.len()), n("identities", self.identities.len()),
            ],
        }
    }
}

impl Core {
    /// Writes the whole store to `path`: a header, the backup passphrase's hash, the time, the state.
    pub fn backup_to(&self, path: &str, pass: Option<&str>) -> Res<BackupManifest> {
        let t = now();
        let (data, manifest) = self.read(|s| {
            let mut data = BACKUP_MAGIC.to_vec();
            data.extend_from_slice(&hash_pass(pass).to_be_bytes());
            t.put(&mut data);
            s.put(&mut data);
            (data, s.manifest(t))
        });
        let p = PathBuf::from(path);
        if let Some(dir) = p.parent() {
            let _ = std::fs::create_dir_all(dir);
        }
        std::fs::write(&p, data).map_err(|e| err(STORE, format!("cannot write backup {path}: {e}")))?;
        Ok(manifest)
    }

    /// Replaces the store with a backup's state (and persists it); the current state stays when the file is not a backup.
    pub fn restore_from(&self, path: &str, pass: Option<&str>) -> Res<RestoreReport> {
        let data = std::fs::read(path).map_err(|e| err(STORE, format!("cannot read backup {path}: {e}")))?;
        if !data.starts_with(BACKUP_MAGIC) || data.len() < BACKUP_MAGIC.len() + 16 {
            return Err(err(STORE, format!("{path} is not a backup")));
        }
        let body = &data[BACKUP_MAGIC.len()..];
        if u64::from_be_bytes(body[..8].try_into().unwrap()) != hash_pass(pass) {
            return Err(err(CRYPTO, "wrong passphrase for this backup"));
        }
        let created = i64::from_be_bytes(body[8..16].try_into().unwrap());
        let state: State = dec(&body[16..]).map_err(|e| err(STORE, format!("backup is damaged: {}", e.msg)))?;
        let report = RestoreReport { manifest: state.manifest(created), messages: state.messages.len() as i64, ..Default::default() };
        self.write(|s| {
            *s = state;
            Ok(())
        })?;
        Ok(report)
    }
}
