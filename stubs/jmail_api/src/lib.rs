//! Stands in for the app's native mail core (which is not available). It exports the C symbols
//! that the UniFFI 0.28 bindings in uniffi/jmail_api call through JNA, and does the work of the
//! operations the app reaches over plain IMAP and SMTP, with its own store file.
//! Std only; built with `cargo build --release --offline`.

mod api;
mod ffi;
mod mime;
mod net;
mod store;
mod wire;

/// The core's error: `tag` is the JmailError variant number of FfiConverterTypeJmailError.
#[derive(Debug, Clone)]
pub struct JmailError {
    pub tag: i32,
    pub msg: String,
}

pub const STORE: i32 = 1;
pub const CRYPTO: i32 = 2;
pub const PROTOCOL: i32 = 3;
pub const CONFIG: i32 = 4;
pub const NOT_FOUND: i32 = 5;

pub fn err(tag: i32, msg: impl std::fmt::Display) -> JmailError {
    JmailError { tag, msg: msg.to_string() }
}

pub type Res<T> = Result<T, JmailError>;
