//! Stands in for the app's native mail core (which is not available): the UniFFI 0.28 runtime
//! side of the ABI (ref/core-abi.md §1): RustBuffer allocation, call status, contract versions,
//! the rust_future families, the SyncProgressCallback vtable and the JmailCore object handle.

use crate::store::Core;
use crate::wire::{enc, SyncEventRecord, Wire};
use crate::{err, JmailError, Res, CONFIG};
use std::collections::BTreeMap;
use std::ffi::c_void;
use std::panic::{catch_unwind, AssertUnwindSafe};
use std::sync::atomic::{AtomicU64, Ordering};
use std::sync::{Arc, Mutex, MutexGuard};

extern "C" {
    fn malloc(n: usize) -> *mut u8;
    fn realloc(p: *mut u8, n: usize) -> *mut u8;
    fn free(p: *mut u8);
}

#[repr(C)]
pub struct RustBuffer {
    pub capacity: u64,
    pub len: u64,
    pub data: *mut u8,
}

#[repr(C)]
pub struct ForeignBytes {
    pub len: i32,
    pub data: *const u8,
}

#[repr(C)]
pub struct RustCallStatus {
    pub code: i8,
    pub error_buf: RustBuffer,
}

impl RustBuffer {
    pub fn empty() -> Self {
        RustBuffer { capacity: 0, len: 0, data: std::ptr::null_mut() }
    }

    /// Copies `v` into a malloc'ed buffer; data is never null (Kotlin lifts it).
    pub fn from_slice(v: &[u8]) -> Self {
        let cap = v.len().max(1);
        let p = unsafe { malloc(cap) };
        assert!(!p.is_null(), "out of memory");
        unsafe { std::ptr::copy_nonoverlapping(v.as_ptr(), p, v.len()) };
        RustBuffer { capacity: cap as u64, len: v.len() as u64, data: p }
    }

    /// Takes ownership of a buffer handed to us (arguments are owned by the callee).
    pub fn into_vec(self) -> Vec<u8> {
        if self.data.is_null() {
            return Vec::new();
        }
        let v = unsafe { std::slice::from_raw_parts(self.data, self.len as usize) }.to_vec();
        unsafe { free(self.data) };
        v
    }
}

fn lock<T>(m: &Mutex<T>) -> MutexGuard<'_, T> {
    m.lock().unwrap_or_else(|e| e.into_inner())
}

pub fn encode_error(e: &JmailError) -> Vec<u8> {
    let mut w = Vec::new();
    e.tag.put(&mut w);
    e.msg.put(&mut w);
    w
}

unsafe fn set_status(st: *mut RustCallStatus, code: i8, buf: &[u8]) {
    if !st.is_null() {
        (*st).code = code;
        (*st).error_buf = RustBuffer::from_slice(buf);
    }
}

fn panic_text(p: Box<dyn std::any::Any + Send>) -> String {
    p.downcast_ref::<&str>().map(|s| s.to_string())
        .or_else(|| p.downcast_ref::<String>().cloned())
        .unwrap_or_else(|| "panic in stand-in core".into())
}

/// Runs a synchronous call: a JmailError becomes status 1, a panic status 2.
fn call_sync<T>(st: *mut RustCallStatus, dflt: T, f: impl FnOnce() -> Res<T>) -> T {
    match catch_unwind(AssertUnwindSafe(f)) {
        Ok(Ok(v)) => v,
        Ok(Err(e)) => {
            unsafe { set_status(st, 1, &encode_error(&e)) };
            dflt
        }
        Err(p) => {
            unsafe { set_status(st, 2, panic_text(p).as_bytes()) };
            dflt
        }
    }
}

// ---- RustBuffer allocation, exported under both component prefixes ----

macro_rules! buffer_fns {
    ($alloc:ident, $free:ident, $from:ident, $reserve:ident) => {
        #[no_mangle]
        pub extern "C" fn $alloc(size: u64, _st: *mut RustCallStatus) -> RustBuffer {
            let cap = (size as usize).max(1);
            let p = unsafe { malloc(cap) };
            assert!(!p.is_null(), "out of memory");
            RustBuffer { capacity: cap as u64, len: size, data: p }
        }
        #[no_mangle]
        pub extern "C" fn $free(buf: RustBuffer, _st: *mut RustCallStatus) {
            if !buf.data.is_null() {
                unsafe { free(buf.data) }
            }
        }
        #[no_mangle]
        pub extern "C" fn $from(fb: ForeignBytes, _st: *mut RustCallStatus) -> RustBuffer {
            if fb.data.is_null() || fb.len <= 0 {
                return RustBuffer::from_slice(&[]);
            }
            RustBuffer::from_slice(unsafe { std::slice::from_raw_parts(fb.data, fb.len as usize) })
        }
        #[no_mangle]
        pub extern "C" fn $reserve(buf: RustBuffer, add: u64, _st: *mut RustCallStatus) -> RustBuffer {
            let need = (buf.len + add).max(1);
            if !buf.data.is_null() && need <= buf.capacity {
                return buf;
            }
            let p = unsafe { realloc(buf.data, need as usize) };
            assert!(!p.is_null(), "out of memory");
            RustBuffer { capacity: need, len: buf.len, data: p }
        }
    };
}
buffer_fns!(ffi_jmail_api_rustbuffer_alloc, ffi_jmail_api_rustbuffer_free,
    ffi_jmail_api_rustbuffer_from_bytes, ffi_jmail_api_rustbuffer_reserve);
buffer_fns!(ffi_jmail_model_rustbuffer_alloc, ffi_jmail_model_rustbuffer_free,
    ffi_jmail_model_rustbuffer_from_bytes, ffi_jmail_model_rustbuffer_reserve);

#[no_mangle]
pub extern "C" fn ffi_jmail_api_uniffi_contract_version() -> u32 {
    26
}

#[no_mangle]
pub extern "C" fn ffi_jmail_model_uniffi_contract_version() -> u32 {
    26
}

// ---- futures ----

/// A finished job's value before it is converted to the complete_<suffix> return type.
pub enum Val {
    Buf(Vec<u8>),
    Int(i64),
    Unit,
}

enum Outcome {
    Pending,
    Done(Result<Val, (i8, Vec<u8>)>),
    Taken,
}

type ContFn = extern "C" fn(u64, i8);

struct Slot {
    state: Outcome,
    waiter: Option<(ContFn, u64)>,
}

static FUTURES: Mutex<BTreeMap<u64, Slot>> = Mutex::new(BTreeMap::new());
static NEXT_FUTURE: AtomicU64 = AtomicU64::new(1);

/// Starts `job` on its own thread and returns the future handle Kotlin polls.
pub fn spawn(job: impl FnOnce() -> Res<Val> + Send + 'static) -> u64 {
    let h = NEXT_FUTURE.fetch_add(1, Ordering::Relaxed);
    lock(&FUTURES).insert(h, Slot { state: Outcome::Pending, waiter: None });
    std::thread::spawn(move || {
        let r = match catch_unwind(AssertUnwindSafe(job)) {
            Ok(Ok(v)) => Ok(v),
            Ok(Err(e)) => Err((1, encode_error(&e))),
            Err(p) => Err((2, panic_text(p).into_bytes())),
        };
        finish(h, r);
    });
    h
}

/// Stores the outcome and wakes a waiting poll (outside the lock).
fn finish(h: u64, r: Result<Val, (i8, Vec<u8>)>) {
    let waiter = {
        let mut m = lock(&FUTURES);
        match m.get_mut(&h) {
            Some(s) if matches!(s.state, Outcome::Pending) => {
                s.state = Outcome::Done(r);
                s.waiter.take()
            }
            _ => None,
        }
    };
    if let Some((cb, data)) = waiter {
        cb(data, 0);
    }
}

fn poll(h: u64, cb: ContFn, data: u64) {
    let ready = {
        let mut m = lock(&FUTURES);
        match m.get_mut(&h) {
            Some(s) if matches!(s.state, Outcome::Pending) => {
                s.waiter = Some((cb, data));
                false
            }
            _ => true,
        }
    };
    if ready {
        cb(data, 0);
    }
}

fn complete(h: u64, st: *mut RustCallStatus) -> Option<Val> {
    let state = {
        let mut m = lock(&FUTURES);
        match m.get_mut(&h) {
            Some(s) => std::mem::replace(&mut s.state, Outcome::Taken),
            None => Outcome::Taken,
        }
    };
    match state {
        Outcome::Done(Ok(v)) => Some(v),
        Outcome::Done(Err((code, buf))) => {
            unsafe { set_status(st, code, &buf) };
            None
        }
        _ => {
            unsafe { set_status(st, 2, b"future completed before it was ready") };
            None
        }
    }
}

pub trait FromVal {
    fn from_val(v: Option<Val>) -> Self;
}

macro_rules! num_from_val {
    ($($t:ty),*) => {$(
        impl FromVal for $t {
            fn from_val(v: Option<Val>) -> Self {
                match v { Some(Val::Int(i)) => i as $t, _ => 0 as $t }
            }
        }
    )*};
}
num_from_val!(u8, i8, u16, i16, u32, i32, u64, i64, f32, f64);

impl FromVal for RustBuffer {
    fn from_val(v: Option<Val>) -> Self {
        match v {
            Some(Val::Buf(b)) => RustBuffer::from_slice(&b),
            _ => RustBuffer::empty(),
        }
    }
}

impl FromVal for *const c_void {
    fn from_val(_: Option<Val>) -> Self {
        std::ptr::null()
    }
}

impl FromVal for () {
    fn from_val(_: Option<Val>) -> Self {}
}

macro_rules! future_fns {
    ($($t:ty => $poll:ident, $cancel:ident, $complete:ident, $free:ident;)*) => {$(
        #[no_mangle]
        pub extern "C" fn $poll(h: u64, cb: ContFn, data: u64) { poll(h, cb, data) }
        /// Marks the future cancelled (complete then reports status 3) and wakes its poll.
        #[no_mangle]
        pub extern "C" fn $cancel(h: u64) { finish(h, Err((3, Vec::new()))) }
        #[no_mangle]
        pub extern "C" fn $complete(h: u64, st: *mut RustCallStatus) -> $t {
            <$t as FromVal>::from_val(complete(h, st))
        }
        #[no_mangle]
        pub extern "C" fn $free(h: u64) { lock(&FUTURES).remove(&h); }
    )*};
}
future_fns! {
    u8 => ffi_jmail_api_rust_future_poll_u8, ffi_jmail_api_rust_future_cancel_u8, ffi_jmail_api_rust_future_complete_u8, ffi_jmail_api_rust_future_free_u8;
    i8 => ffi_jmail_api_rust_future_poll_i8, ffi_jmail_api_rust_future_cancel_i8, ffi_jmail_api_rust_future_complete_i8, ffi_jmail_api_rust_future_free_i8;
    u16 => ffi_jmail_api_rust_future_poll_u16, ffi_jmail_api_rust_future_cancel_u16, ffi_jmail_api_rust_future_complete_u16, ffi_jmail_api_rust_future_free_u16;
    i16 => ffi_jmail_api_rust_future_poll_i16, ffi_jmail_api_rust_future_cancel_i16, ffi_jmail_api_rust_future_complete_i16, ffi_jmail_api_rust_future_free_i16;
    u32 => ffi_jmail_api_rust_future_poll_u32, ffi_jmail_api_rust_future_cancel_u32, ffi_jmail_api_rust_future_complete_u32, ffi_jmail_api_rust_future_free_u32;
    i32 => ffi_jmail_api_rust_future_poll_i32, ffi_jmail_api_rust_future_cancel_i32, ffi_jmail_api_rust_future_complete_i32, ffi_jmail_api_rust_future_free_i32;
    u64 => ffi_jmail_api_rust_future_poll_u64, ffi_jmail_api_rust_future_cancel_u64, ffi_jmail_api_rust_future_complete_u64, ffi_jmail_api_rust_future_free_u64;
    i64 => ffi_jmail_api_rust_future_poll_i64, ffi_jmail_api_rust_future_cancel_i64, ffi_jmail_api_rust_future_complete_i64, ffi_jmail_api_rust_future_free_i64;
    f32 => ffi_jmail_api_rust_future_poll_f32, ffi_jmail_api_rust_future_cancel_f32, ffi_jmail_api_rust_future_complete_f32, ffi_jmail_api_rust_future_free_f32;
    f64 => ffi_jmail_api_rust_future_poll_f64, ffi_jmail_api_rust_future_cancel_f64, ffi_jmail_api_rust_future_complete_f64, ffi_jmail_api_rust_future_free_f64;
    *const c_void => ffi_jmail_api_rust_future_poll_pointer, ffi_jmail_api_rust_future_cancel_pointer, ffi_jmail_api_rust_future_complete_pointer, ffi_jmail_api_rust_future_free_pointer;
    RustBuffer => ffi_jmail_api_rust_future_poll_rust_buffer, ffi_jmail_api_rust_future_cancel_rust_buffer, ffi_jmail_api_rust_future_complete_rust_buffer, ffi_jmail_api_rust_future_free_rust_buffer;
    () => ffi_jmail_api_rust_future_poll_void, ffi_jmail_api_rust_future_cancel_void, ffi_jmail_api_rust_future_complete_void, ffi_jmail_api_rust_future_free_void;
}

// ---- SyncProgressCallback ----

#[repr(C)]
#[derive(Clone, Copy)]
pub struct ProgressVTable {
    on_event: extern "C" fn(u64, RustBuffer, *mut c_void, *mut RustCallStatus),
    free: extern "C" fn(u64),
}

static VTABLE: Mutex<Option<ProgressVTable>> = Mutex::new(None);

#[no_mangle]
pub extern "C" fn uniffi_jmail_api_fn_init_callback_vtable_syncprogresscallback(vt: *const ProgressVTable) {
    if !vt.is_null() {
        *lock(&VTABLE) = Some(unsafe { *vt });
    }
}

/// A Kotlin SyncProgressCallback handle; released through the vtable's free when dropped.
pub struct Progress(pub u64);

impl Progress {
    pub fn emit(&self, ev: &SyncEventRecord) {
        let Some(vt) = *lock(&VTABLE) else { return };
        let mut st = RustCallStatus { code: 0, error_buf: RustBuffer::empty() };
        let mut out = 0u8;
        (vt.on_event)(self.0, RustBuffer::from_slice(&enc(ev)), &mut out as *mut u8 as *mut c_void, &mut st);
        if st.code != 0 {
            drop(st.error_buf.into_vec());
        }
    }
}

impl Drop for Progress {
    fn drop(&mut self) {
        if let Some(vt) = *lock(&VTABLE) {
            (vt.free)(self.0);
        }
    }
}

// ---- JmailCore object ----

fn top_str(b: Vec<u8>) -> Res<String> {
    String::from_utf8(b).map_err(|_| err(CONFIG, "argument is not UTF-8"))
}

#[no_mangle]
pub extern "C" fn uniffi_jmail_api_fn_constructor_jmailcore_new(
    db_path: RustBuffer, data_dir: RustBuffer, passphrase: RustBuffer, st: *mut RustCallStatus,
) -> *const Core {
    let (db, _dir, pass) = (db_path.into_vec(), data_dir.into_vec(), passphrase.into_vec());
    call_sync(st, std::ptr::null(), || {
        let pass: Option<String> = crate::wire::dec(&pass)?;
        let core = Core::open(Some(top_str(db)?.into()), pass.as_deref())?;
        Ok(Arc::into_raw(Arc::new(core)))
    })
}

#[no_mangle]
pub extern "C" fn uniffi_jmail_api_fn_constructor_jmailcore_new_ephemeral(data_dir: RustBuffer, st: *mut RustCallStatus) -> *const Core {
    drop(data_dir.into_vec());
    call_sync(st, std::ptr::null(), || Ok(Arc::into_raw(Arc::new(Core::open(None, None)?))))
}

#[no_mangle]
pub extern "C" fn uniffi_jmail_api_fn_clone_jmailcore(p: *const Core, _st: *mut RustCallStatus) -> *const Core {
    unsafe { Arc::increment_strong_count(p) };
    p
}

#[no_mangle]
pub extern "C" fn uniffi_jmail_api_fn_free_jmailcore(p: *const Core, _st: *mut RustCallStatus) {
    if !p.is_null() {
        drop(unsafe { Arc::from_raw(p) });
    }
}

/// Takes the reference that a method call consumes (Kotlin cloned it for this call).
pub unsafe fn take_core(p: *const Core) -> Arc<Core> {
    Arc::from_raw(p)
}

pub fn decode_arg<T: Wire>(b: Vec<u8>) -> Res<T> {
    crate::wire::dec(&b)
}

pub fn string_arg(b: Vec<u8>) -> Res<String> {
    top_str(b)
}
