//! Stands in for the app's native mail core (which is not available): the UniFFI wire codec
//! (big-endian; ref/core-abi.md §2) and the jmail_api records in the field order of their
//! FfiConverterType*.java converters. The store file reuses the same codec.

use crate::{err, Res, CONFIG};

pub struct Reader<'a> {
    b: &'a [u8],
    p: usize,
}

impl<'a> Reader<'a> {
    fn take(&mut self, n: usize) -> Res<&'a [u8]> {
        if self.b.len() - self.p < n {
            return Err(err(CONFIG, "buffer too short"));
        }
        self.p += n;
        Ok(&self.b[self.p - n..self.p])
    }
}

pub trait Wire: Sized {
    fn put(&self, w: &mut Vec<u8>);
    fn get(r: &mut Reader) -> Res<Self>;
}

macro_rules! int_wire {
    ($($t:ty),*) => {$(
        impl Wire for $t {
            fn put(&self, w: &mut Vec<u8>) { w.extend_from_slice(&self.to_be_bytes()) }
            fn get(r: &mut Reader) -> Res<Self> {
                Ok(<$t>::from_be_bytes(r.take(std::mem::size_of::<$t>())?.try_into().unwrap()))
            }
        }
    )*};
}
int_wire!(i64, u64, i32);

impl Wire for bool {
    fn put(&self, w: &mut Vec<u8>) {
        w.push(*self as u8)
    }
    fn get(r: &mut Reader) -> Res<Self> {
        Ok(r.take(1)?[0] != 0)
    }
}

impl Wire for String {
    fn put(&self, w: &mut Vec<u8>) {
        (self.len() as i32).put(w);
        w.extend_from_slice(self.as_bytes());
    }
    fn get(r: &mut Reader) -> Res<Self> {
        let n = i32::get(r)?.max(0) as usize;
        String::from_utf8(r.take(n)?.to_vec()).map_err(|_| err(CONFIG, "string is not UTF-8"))
    }
}

impl<T: Wire> Wire for Option<T> {
    fn put(&self, w: &mut Vec<u8>) {
        match self {
            None => w.push(0),
            Some(v) => {
                w.push(1);
                v.put(w)
            }
        }
    }
    fn get(r: &mut Reader) -> Res<Self> {
        match r.take(1)?[0] {
            0 => Ok(None),
            1 => Ok(Some(T::get(r)?)),
            _ => Err(err(CONFIG, "bad optional tag")),
        }
    }
}

impl<T: Wire> Wire for Vec<T> {
    fn put(&self, w: &mut Vec<u8>) {
        (self.len() as i32).put(w);
        for v in self {
            v.put(w)
        }
    }
    fn get(r: &mut Reader) -> Res<Self> {
        let n = i32::get(r)?.max(0);
        (0..n).map(|_| T::get(r)).collect()
    }
}

/// ByteArray: i32 length + bytes.
#[derive(Clone, Debug, Default)]
pub struct Bytes(pub Vec<u8>);

impl Wire for Bytes {
    fn put(&self, w: &mut Vec<u8>) {
        (self.0.len() as i32).put(w);
        w.extend_from_slice(&self.0);
    }
    fn get(r: &mut Reader) -> Res<Self> {
        let n = i32::get(r)?.max(0) as usize;
        Ok(Bytes(r.take(n)?.to_vec()))
    }
}

pub fn enc<T: Wire>(v: &T) -> Vec<u8> {
    let mut w = Vec::new();
    v.put(&mut w);
    w
}

/// Decodes a whole buffer; trailing bytes are an error.
pub fn dec<T: Wire>(b: &[u8]) -> Res<T> {
    let mut r = Reader { b, p: 0 };
    let v = T::get(&mut r)?;
    if r.p != b.len() {
        return Err(err(CONFIG, "junk remaining in buffer"));
    }
    Ok(v)
}

/// A record: fields in wire order. Enums are i32 (1-based ordinals).
macro_rules! record {
    ($name:ident { $($f:ident : $t:ty),* $(,)? }) => {
        #[derive(Clone, Debug, Default)]
        pub struct $name { $(pub $f: $t),* }
        impl Wire for $name {
            fn put(&self, w: &mut Vec<u8>) { $(self.$f.put(w);)* }
            fn get(r: &mut Reader) -> Res<Self> { Ok($name { $($f: Wire::get(r)?),* }) }
        }
    };
}
pub(crate) use record;

record!(AccountConfig {
    provider: i32, auth_type: i32, email: String, display_name: Option<String>, color: Option<String>,
    imap_host: Option<String>, imap_port: Option<i64>, imap_security: Option<i32>,
    smtp_host: Option<String>, smtp_port: Option<i64>, smtp_security: Option<i32>,
    pop3_host: Option<String>, pop3_port: Option<i64>, pop3_security: Option<i32>, sync_window_days: i64,
});
record!(AccountSummaryRecord {
    id: i64, email: String, display_name: Option<String>, color: Option<String>, provider: i32,
    auth_type: i32, is_enabled: bool,
});
record!(FolderRecord {
    id: i64, account_id: i64, remote_name: String, display_name: String, special_use: Option<i32>,
    uidvalidity: i64, last_uid: i64, is_synced: bool, parent_id: Option<i64>, is_protected: bool,
});
record!(ThreadSummaryRecord {
    thread_id: i64, account_id: i64, last_message_id: i64, subject: Option<String>, from_text: String,
    snippet: String, last_at: i64, unread_count: i64, message_count: i64, is_pinned: bool, is_muted: bool,
    flags: i64, starred: bool, has_attachments: bool, total_size: i64,
});
record!(AttachmentRecord {
    id: i64, filename: String, mime_type: String, size: i64, content_id: Option<String>, is_inline: bool,
});
record!(MessageRecord {
    id: i64, account_id: i64, folder_id: i64, uid: i64, message_id_header: String, subject: Option<String>,
    from_text: String, recipients: String, snippet: String, body_text: String, flags: i64,
    has_attachments: bool, fetch_state: i32, sent_at: Option<i64>, received_at: i64, orphaned: bool,
    safe_html: Option<String>, risk_flags: i64, auth_results: Option<String>, total_size: i64,
    attachments: Vec<AttachmentRecord>, is_encrypted: bool, pgp_body_text: Option<String>,
    pgp_signature_state: Option<String>, pgp_signer_fingerprint: Option<String>, pgp_locked: bool,
});
record!(AccountDeleteReport { mode: String, blob_files_removed: i64 });
record!(SyncReport { pulled_new: i64, flags_updated: i64, orphaned: i64, conflict_count: i64 });
record!(SyncEventRecord { account_id: i64, kind: String, folder: Option<String>, detail: String });
record!(ComposeInput {
    account_id: i64, identity_id: Option<i64>, to: Vec<String>, cc: Vec<String>, bcc: Vec<String>,
    subject: Option<String>, body_text: String, body_html: Option<String>, scheduled_at: Option<i64>,
    encrypt: bool,
});
record!(MailAttachment { filename: String, mime_type: String, data_b64: String });
record!(SendReceipt { outbox_id: i64, state: String, message_row_id: i64, detail: String });
record!(DraftRecord {
    id: i64, account_id: i64, identity_id: Option<i64>, subject: Option<String>, body_text: String,
    body_html: Option<String>, to: Vec<String>, cc: Vec<String>, bcc: Vec<String>, updated_at: i64,
    created_at: i64,
});
record!(OutboxRecord {
    id: i64, account_id: i64, state: String, attempts: i64, last_error: Option<String>,
    next_retry_at: Option<i64>, scheduled_at: Option<i64>, sent_message_id: Option<i64>,
    recipients: Vec<String>,
});
record!(RuleConditionSpec { field: String, op: String, value: Option<String> });
record!(RuleActionSpec { kind: String, param: Option<String> });
record!(RuleInput {
    account_id: Option<i64>, name: String, priority: i64, trigger: String,
    conditions: Vec<RuleConditionSpec>, actions: Vec<RuleActionSpec>, stop_processing: bool,
});
record!(RuleRecord {
    id: i64, account_id: Option<i64>, name: String, priority: i64, enabled: bool, trigger: String,
    conditions: Vec<RuleConditionSpec>, actions: Vec<RuleActionSpec>, stop_processing: bool,
});
record!(IdentityInput {
    id: Option<i64>, account_id: i64, email: String, display_name: Option<String>, reply_to: Option<String>,
    signature_html: Option<String>, signature_text: Option<String>, is_default: bool,
});
record!(IdentityRecord {
    id: i64, account_id: i64, email: String, display_name: Option<String>, reply_to: Option<String>,
    signature_html: Option<String>, signature_text: Option<String>, is_default: bool,
});
record!(ConnectionTestRecord { imap_ok: bool, smtp_ok: bool, imap_detail: String, smtp_detail: String });
record!(MarkFolderReadRecord { affected: i64, remote_synced: bool });
record!(LabelRecord { id: i64, account_id: i64, name: String, color: Option<String> });
record!(SnoozeRecord {
    thread_id: i64, account_id: i64, snoozed_until: i64, subject: String, from_text: String, message_count: i64,
    unread_count: i64,
});
record!(LicensePayload { email: String, tier: String, issued_at: i64, expires_at: Option<i64> });
record!(LicenseVerifyResult { valid: bool, payload: Option<LicensePayload>, message: String, expired: bool });
record!(BackupItemCount { table: String, count: i64 });
record!(BackupManifest { schema_version: i64, core_version: String, created_at: i64, counts: Vec<BackupItemCount> });
record!(RestoreReport {
    manifest: BackupManifest, blobs_restored: i64, messages: i64, rolled_back: bool, rollback_errors: Vec<String>,
    error_code: Option<String>, error_message: Option<String>,
});
