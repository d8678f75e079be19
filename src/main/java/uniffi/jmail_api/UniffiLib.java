/*
 * Declares the JNA binding to the native jmail_api library. Each abstract method maps by name to
 * one exported C symbol, and Java primitives and RustBuffer or ForeignBytes structs stand in for
 * the native argument and return types. Async calls follow the UniFFI future protocol: a method
 * returns a long handle, which is driven through the typed poll, complete and free functions and
 * optionally cancel. The checksum and contract-version symbols are read at load time. The nested
 * Companion builds a single shared library instance and a single UniffiCleaner behind Kotlin Lazy
 * delegates.
 */
package uniffi.jmail_api;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.LazyInitializer;

/**
 * Native.load builds a proxy for this interface and looks each symbol up by method name on its
 * first call. A renamed or misspelled method therefore fails only when it is invoked, not when the
 * library loads. Parameter order and width must match the native signature exactly, because JNA
 * does not check them.
 */
public interface UniffiLib extends Library {
    /**
     * Interface fields are implicitly public static final, so this is simply another route to the
     * one Companion singleton.
     */
    Companion Companion_2 = Companion.$$INSTANCE;

    /**
     * Each poll variant asks the Rust future behind handle to make progress. When the future is
     * ready or needs polling again, the native side invokes callback with callback_data so the
     * caller knows to poll again or to call the matching complete. The suffix must match the
     * future's result type, and so must the cancel, free and complete used on that handle.
     */
    void ffi_jmail_api_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_pointer(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    void ffi_jmail_api_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callback_data);
    /**
     * Cancel asks the future to stop. The handle still has to be released with the matching free
     * afterwards, and a complete on a cancelled future reports its outcome through the status
     * struct.
     */
    void ffi_jmail_api_rust_future_cancel_u8(long handle);
    void ffi_jmail_api_rust_future_cancel_i8(long handle);
    void ffi_jmail_api_rust_future_cancel_u16(long handle);
    void ffi_jmail_api_rust_future_cancel_i16(long handle);
    void ffi_jmail_api_rust_future_cancel_u32(long handle);
    void ffi_jmail_api_rust_future_cancel_i32(long handle);
    void ffi_jmail_api_rust_future_cancel_u64(long handle);
    void ffi_jmail_api_rust_future_cancel_i64(long handle);
    void ffi_jmail_api_rust_future_cancel_f32(long handle);
    void ffi_jmail_api_rust_future_cancel_f64(long handle);
    void ffi_jmail_api_rust_future_cancel_pointer(long handle);
    void ffi_jmail_api_rust_future_cancel_rust_buffer(long handle);
    void ffi_jmail_api_rust_future_cancel_void(long handle);
    /**
     * Free releases the native future behind handle. It belongs after complete, or after cancel,
     * and the handle must not be used again once it has been freed.
     */
    void ffi_jmail_api_rust_future_free_u8(long handle);
    void ffi_jmail_api_rust_future_free_i8(long handle);
    void ffi_jmail_api_rust_future_free_u16(long handle);
    void ffi_jmail_api_rust_future_free_i16(long handle);
    void ffi_jmail_api_rust_future_free_u32(long handle);
    void ffi_jmail_api_rust_future_free_i32(long handle);
    void ffi_jmail_api_rust_future_free_u64(long handle);
    void ffi_jmail_api_rust_future_free_i64(long handle);
    void ffi_jmail_api_rust_future_free_f32(long handle);
    void ffi_jmail_api_rust_future_free_f64(long handle);
    void ffi_jmail_api_rust_future_free_pointer(long handle);
    void ffi_jmail_api_rust_future_free_rust_buffer(long handle);
    void ffi_jmail_api_rust_future_free_void(long handle);
    /**
     * Complete returns the future's result and writes success or error into uniffi_out_err, which
     * is passed by reference so the native side can fill it. Unsigned Rust types share the width
     * of Java's signed primitives, so the caller must reinterpret the bits. For example, a u8
     * result of 200 arrives as the byte -56, and Byte.toUnsignedInt(-56) gives 200 back.
     */
    byte ffi_jmail_api_rust_future_complete_u8(long handle, UniffiRustCallStatus uniffi_out_err);
    byte ffi_jmail_api_rust_future_complete_i8(long handle, UniffiRustCallStatus uniffi_out_err);
    short ffi_jmail_api_rust_future_complete_u16(long handle, UniffiRustCallStatus uniffi_out_err);
    short ffi_jmail_api_rust_future_complete_i16(long handle, UniffiRustCallStatus uniffi_out_err);
    int ffi_jmail_api_rust_future_complete_u32(long handle, UniffiRustCallStatus uniffi_out_err);
    int ffi_jmail_api_rust_future_complete_i32(long handle, UniffiRustCallStatus uniffi_out_err);
    long ffi_jmail_api_rust_future_complete_u64(long handle, UniffiRustCallStatus uniffi_out_err);
    long ffi_jmail_api_rust_future_complete_i64(long handle, UniffiRustCallStatus uniffi_out_err);
    float ffi_jmail_api_rust_future_complete_f32(long handle, UniffiRustCallStatus uniffi_out_err);
    double ffi_jmail_api_rust_future_complete_f64(long handle, UniffiRustCallStatus uniffi_out_err);
    /**
     * This variant is used by async calls whose result is an object handle. The returned Pointer
     * refers to a native object that the caller must later release.
     */
    com.sun.jna.Pointer ffi_jmail_api_rust_future_complete_pointer(long handle, UniffiRustCallStatus uniffi_out_err);
    /**
     * The returned buffer is passed by value and holds the serialized result. After reading it,
     * the caller gives it back with rustbuffer_free.
     */
    RustBuffer.ByValue ffi_jmail_api_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus uniffi_out_err);
    /**
     * Here the call completes with no value. Only uniffi_out_err carries the outcome, so the
     * status must be checked to tell success from an error.
     */
    void ffi_jmail_api_rust_future_complete_void(long handle, UniffiRustCallStatus uniffi_out_err);
    /**
     * Allocates a buffer of size bytes on the Rust side. Memory from here or from any call that
     * returns a RustBuffer is released through rustbuffer_free, never by a Java-side allocator.
     */
    RustBuffer.ByValue ffi_jmail_api_rustbuffer_alloc(long size, UniffiRustCallStatus uniffi_out_err);
    /**
     * Takes ownership of buf. The caller must not read or free the same buffer again after this
     * call.
     */
    void ffi_jmail_api_rustbuffer_free(RustBuffer.ByValue buf, UniffiRustCallStatus uniffi_out_err);
    /**
     * Builds a RustBuffer from bytes held on the Java side. The ForeignBytes struct is passed by
     * value, so its pointer and length must describe live memory for the whole call.
     */
    RustBuffer.ByValue ffi_jmail_api_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus uniffi_out_err);
    /**
     * Grows buf so it has room for at least additional more bytes. The caller should continue with
     * the returned buffer in place of the one passed in.
     */
    RustBuffer.ByValue ffi_jmail_api_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, UniffiRustCallStatus uniffi_out_err);
    

    /**
     * Functions
     */
    
    RustBuffer.ByValue uniffi_jmail_api_fn_func_api_version(UniffiRustCallStatus uniffi_out_err);
    /**
     * Unlike api_version just above, which hands back its string inside a RustBuffer, this returns
     * a plain 64-bit number. Both are synchronous, and any error arrives through the status
     * struct.
     */
    long uniffi_jmail_api_fn_func_schema_version(UniffiRustCallStatus uniffi_out_err);
    
    /**
     * Objects
     */
    
    Pointer uniffi_jmail_api_fn_clone_jmailcore(Pointer ptr, UniffiRustCallStatus uniffi_out_err);
    /**
     * The constructor receives its three arguments as serialized RustBuffers and returns a raw
     * object pointer. That pointer is the ptr passed as the first argument of every jmailcore
     * method below, and it stays valid until freed.
     */
    Pointer uniffi_jmail_api_fn_constructor_jmailcore_new(RustBuffer.ByValue data_dir, RustBuffer.ByValue passphrase, RustBuffer.ByValue keystore_adapter, UniffiRustCallStatus uniffi_out_err);
    /**
     * Needs only data_dir, unlike new, which also takes a passphrase and a keystore adapter.
     */
    Pointer uniffi_jmail_api_fn_constructor_jmailcore_new_ephemeral(RustBuffer.ByValue data_dir, UniffiRustCallStatus uniffi_out_err);
    /**
     * Releases one object pointer, whether it came from a constructor or from clone_jmailcore.
     * Every obtained pointer needs exactly one free, and a freed pointer must not reach any method
     * again.
     */
    void uniffi_jmail_api_fn_free_jmailcore(Pointer ptr, UniffiRustCallStatus uniffi_out_err);
    /**
     * Methods declared as returning long with no status parameter are async. The long is a future
     * handle to be driven with the poll, complete and free functions for its result type, and
     * errors surface from complete rather than from this call.
     */
    long uniffi_jmail_api_fn_method_jmailcore_add_account(Pointer ptr, RustBuffer.ByValue account, RustBuffer.ByValue password);
    long uniffi_jmail_api_fn_method_jmailcore_append_sent_copy(Pointer ptr, long account_id, long message);
    long uniffi_jmail_api_fn_method_jmailcore_cancel_outbox_item(Pointer ptr, long item_id);
    /**
     * This runs synchronously, with errors written to uniffi_out_err. The Rust boolean result
     * comes back as a byte, where non-zero means true.
     */
    byte uniffi_jmail_api_fn_method_jmailcore_cancel_sync(Pointer ptr, long account_id, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_change_master_password(Pointer ptr, RustBuffer.ByValue current_password, RustBuffer.ByValue new_password);
    long uniffi_jmail_api_fn_method_jmailcore_check_recipients_encryptable(Pointer ptr, long account_id, RustBuffer.ByValue recipients);
    long uniffi_jmail_api_fn_method_jmailcore_copy_message(Pointer ptr, long message_id, long target_folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_create_folder(Pointer ptr, long account_id, RustBuffer.ByValue name, RustBuffer.ByValue remote_name);
    long uniffi_jmail_api_fn_method_jmailcore_create_rule(Pointer ptr, RustBuffer.ByValue rule);
    long uniffi_jmail_api_fn_method_jmailcore_deactivate_device(Pointer ptr, RustBuffer.ByValue device_id);
    long uniffi_jmail_api_fn_method_jmailcore_decrypt_message(Pointer ptr, long account_id, RustBuffer.ByValue message_id);
    long uniffi_jmail_api_fn_method_jmailcore_decrypt_message_inner(Pointer ptr, long account_id, RustBuffer.ByValue message_id);
    /**
     * delete_local_data is a boolean lowered to a byte: 1 for true and 0 for false.
     */
    long uniffi_jmail_api_fn_method_jmailcore_delete_account(Pointer ptr, long account_id, byte delete_local_data);
    long uniffi_jmail_api_fn_method_jmailcore_delete_contact(Pointer ptr, long contact_id);
    long uniffi_jmail_api_fn_method_jmailcore_delete_folder(Pointer ptr, long folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_delete_rule(Pointer ptr, long rule_id);
    long uniffi_jmail_api_fn_method_jmailcore_do_send_mail(Pointer ptr, RustBuffer.ByValue account_id, RustBuffer.ByValue message);
    long uniffi_jmail_api_fn_method_jmailcore_download_attachment(Pointer ptr, long account_id, long attachment_id, RustBuffer.ByValue save_path);
    long uniffi_jmail_api_fn_method_jmailcore_fetch_latest_update_json(Pointer ptr, RustBuffer.ByValue metadata_url);
    long uniffi_jmail_api_fn_method_jmailcore_fetch_remote_image(Pointer ptr, RustBuffer.ByValue url);
    long uniffi_jmail_api_fn_method_jmailcore_folder_stats(Pointer ptr, long folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_folder_sync_state(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_free_account_limit(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_get_attachment_bytes(Pointer ptr, long account_id, long attachment_id);
    long uniffi_jmail_api_fn_method_jmailcore_get_message(Pointer ptr, long message_id);
    long uniffi_jmail_api_fn_method_jmailcore_get_outbox_item(Pointer ptr, long item_id);
    long uniffi_jmail_api_fn_method_jmailcore_get_pgp_missing_key_policy(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_import_emls(Pointer ptr, long account_id, RustBuffer.ByValue folder_id);
    /**
     * Like cancel_sync, this is synchronous and returns its boolean as a byte. It is a separate
     * symbol from is_idle_running below, which is async.
     */
    byte uniffi_jmail_api_fn_method_jmailcore_is_syncing(Pointer ptr, long account_id, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_keystore_kind(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_list_accounts(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_list_contacts(Pointer ptr, long limit);
    long uniffi_jmail_api_fn_method_jmailcore_list_devices(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_list_folders(Pointer ptr, long account_id);
    /**
     * Note the argument order: offset comes before limit here, while list_outbox on the next line
     * takes limit before offset. Swapping them produces no type error, because every argument is a
     * long.
     */
    long uniffi_jmail_api_fn_method_jmailcore_list_messages(Pointer ptr, long folder_id, long offset, long limit);
    /**
     * state, limit and offset are all longs in that order. Asking for page 3 with 20 items per
     * page means limit=20 and offset=40.
     */
    long uniffi_jmail_api_fn_method_jmailcore_list_outbox(Pointer ptr, long state, long limit, long offset);
    long uniffi_jmail_api_fn_method_jmailcore_list_outbox_count(Pointer ptr, long state);
    long uniffi_jmail_api_fn_method_jmailcore_list_rules(Pointer ptr, RustBuffer.ByValue account_id);
    long uniffi_jmail_api_fn_method_jmailcore_list_thread_messages(Pointer ptr, long account_id, long folder_id, long thread_id);
    /**
     * folder_id here is a RustBuffer, while list_thread_messages above takes a long. The value has
     * to be serialized into a buffer before the call.
     */
    long uniffi_jmail_api_fn_method_jmailcore_list_threads(Pointer ptr, long account_id, RustBuffer.ByValue folder_id, long offset, long limit);
    long uniffi_jmail_api_fn_method_jmailcore_list_threads_count(Pointer ptr, long account_id, RustBuffer.ByValue folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_mark_folder_read(Pointer ptr, long folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_mark_folder_unread(Pointer ptr, long folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_master_password_mode(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_move_message(Pointer ptr, long message_id, long target_folder_id);
    /**
     * Unlike most PGP calls, which are async, this one is synchronous. It returns the serialized
     * result directly and reports failure through uniffi_out_err, so the buffer is meaningful only
     * when the status shows success.
     */
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_pgp_decrypt_text(Pointer ptr, RustBuffer.ByValue armored, RustBuffer.ByValue account_id, RustBuffer.ByValue passphrase, RustBuffer.ByValue message_id, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_pgp_delete_key(Pointer ptr, RustBuffer.ByValue fingerprint);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_pgp_encrypt_text(Pointer ptr, RustBuffer.ByValue recipients, RustBuffer.ByValue plaintext, RustBuffer.ByValue sign_with_account_id, RustBuffer.ByValue sign_with_fingerprint, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_pgp_export_public_key(Pointer ptr, RustBuffer.ByValue fingerprint);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_pgp_generate_keypair(Pointer ptr, RustBuffer.ByValue account_id, RustBuffer.ByValue display_name, RustBuffer.ByValue email, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_pgp_import_public_key(Pointer ptr, RustBuffer.ByValue source, RustBuffer.ByValue address, RustBuffer.ByValue label);
    long uniffi_jmail_api_fn_method_jmailcore_pgp_list_keys(Pointer ptr);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_pgp_parse_autocrypt(Pointer ptr, RustBuffer.ByValue header_value, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_pgp_store_secret_key(Pointer ptr, RustBuffer.ByValue armored_secret, RustBuffer.ByValue passphrase);
    /**
     * now_unix is supplied by the caller, so the current time is decided on the Java side and
     * handed over as a long.
     */
    long uniffi_jmail_api_fn_method_jmailcore_process_outbox(Pointer ptr, long account_id, long now_unix);
    long uniffi_jmail_api_fn_method_jmailcore_proxy_config_get(Pointer ptr);
    /**
     * proxy_kind is the only 16-bit argument in this interface. The caller must narrow the value
     * to a short, and the other settings travel as serialized RustBuffers.
     */
    long uniffi_jmail_api_fn_method_jmailcore_proxy_config_set(Pointer ptr, RustBuffer.ByValue host, RustBuffer.ByValue port, RustBuffer.ByValue credential_username, short proxy_kind, RustBuffer.ByValue allowlist_account_id, RustBuffer.ByValue allowlist_host);
    long uniffi_jmail_api_fn_method_jmailcore_proxy_config_test(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_proxy_status(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_refresh_attachments(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_register_device(Pointer ptr, long account_id, RustBuffer.ByValue display_name, RustBuffer.ByValue time_zone);
    long uniffi_jmail_api_fn_method_jmailcore_remove_master_password(Pointer ptr, RustBuffer.ByValue current_password);
    long uniffi_jmail_api_fn_method_jmailcore_rename_folder(Pointer ptr, long folder_id, RustBuffer.ByValue name);
    long uniffi_jmail_api_fn_method_jmailcore_retry_outbox_item(Pointer ptr, long item_id);
    long uniffi_jmail_api_fn_method_jmailcore_save_draft(Pointer ptr, RustBuffer.ByValue draft);
    /**
     * scheduled_send_at_unix is a plain long, while the message travels as a serialized
     * RustBuffer.
     */
    long uniffi_jmail_api_fn_method_jmailcore_schedule_send(Pointer ptr, RustBuffer.ByValue message, long scheduled_send_at_unix);
    long uniffi_jmail_api_fn_method_jmailcore_search_threads(Pointer ptr, RustBuffer.ByValue account_id, RustBuffer.ByValue query, long offset, long limit);
    long uniffi_jmail_api_fn_method_jmailcore_search_threads_count(Pointer ptr, RustBuffer.ByValue account_id, RustBuffer.ByValue query);
    long uniffi_jmail_api_fn_method_jmailcore_send_mail(Pointer ptr, RustBuffer.ByValue message);
    long uniffi_jmail_api_fn_method_jmailcore_send_mail_with_attachments(Pointer ptr, RustBuffer.ByValue message, RustBuffer.ByValue paths);
    long uniffi_jmail_api_fn_method_jmailcore_set_contact_pgp_key(Pointer ptr, long contact_id, RustBuffer.ByValue pgp_key_id);
    long uniffi_jmail_api_fn_method_jmailcore_set_folder_mapping(Pointer ptr, long folder_id, RustBuffer.ByValue sync_mode, RustBuffer.ByValue target_folder_id);
    long uniffi_jmail_api_fn_method_jmailcore_set_master_password(Pointer ptr, RustBuffer.ByValue password);
    /**
     * flags is passed as one long, so every flag value for the message has to be packed into those
     * 64 bits by the caller.
     */
    long uniffi_jmail_api_fn_method_jmailcore_set_message_flags(Pointer ptr, long message_id, long flags);
    long uniffi_jmail_api_fn_method_jmailcore_set_pgp_missing_key_policy(Pointer ptr, RustBuffer.ByValue policy);
    /**
     * enabled is a boolean lowered to a byte: 1 enables the rule and 0 disables it.
     */
    long uniffi_jmail_api_fn_method_jmailcore_set_rule_enabled(Pointer ptr, long rule_id, byte enabled);
    /**
     * callback is a long handle rather than a Java object. The native side calls back through the
     * SyncProgressCallback vtable registered when the library is loaded, using this handle.
     */
    long uniffi_jmail_api_fn_method_jmailcore_sync_account(Pointer ptr, long account_id, long callback);
    long uniffi_jmail_api_fn_method_jmailcore_test_connection(Pointer ptr, RustBuffer.ByValue account, RustBuffer.ByValue password);
    long uniffi_jmail_api_fn_method_jmailcore_update_account_secret(Pointer ptr, long account_id, RustBuffer.ByValue secret);
    long uniffi_jmail_api_fn_method_jmailcore_update_rule(Pointer ptr, long rule_id, RustBuffer.ByValue rule);
    long uniffi_jmail_api_fn_method_jmailcore_upsert_contact(Pointer ptr, long account_id, RustBuffer.ByValue email, RustBuffer.ByValue display_name);
    /**
     * The methods below are those JmailCore calls beyond the ones above, with is_idle_running and
     * list_conflicts for isIdleRunning and listConflicts. Each parameter has the type that the
     * JmailCore call site lowers to: a long per id, count or callback handle, a RustBuffer per
     * string, list, record or optional value. The four OAuth2 helpers and verify_license_ffi are
     * synchronous; the others return a future handle.
     */
    long uniffi_jmail_api_fn_method_jmailcore_activate_pro_ffi(Pointer ptr, RustBuffer.ByValue license_key);
    long uniffi_jmail_api_fn_method_jmailcore_backup(Pointer ptr, RustBuffer.ByValue path, RustBuffer.ByValue passphrase);
    long uniffi_jmail_api_fn_method_jmailcore_cancel_scheduled(Pointer ptr, long outbox_id);
    long uniffi_jmail_api_fn_method_jmailcore_create_label(Pointer ptr, long account_id, RustBuffer.ByValue name, RustBuffer.ByValue color);
    long uniffi_jmail_api_fn_method_jmailcore_deactivate_pro_ffi(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_delete_draft(Pointer ptr, long draft_id);
    long uniffi_jmail_api_fn_method_jmailcore_delete_identity(Pointer ptr, long identity_id);
    long uniffi_jmail_api_fn_method_jmailcore_delete_label(Pointer ptr, long label_id);
    long uniffi_jmail_api_fn_method_jmailcore_effective_account_limit_ffi(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_export_eml(Pointer ptr, RustBuffer.ByValue message_ids, RustBuffer.ByValue dest_dir);
    long uniffi_jmail_api_fn_method_jmailcore_export_mbox(Pointer ptr, long folder_id, RustBuffer.ByValue dest_path);
    long uniffi_jmail_api_fn_method_jmailcore_get_attachment_base64(Pointer ptr, long message_id, long attachment_id);
    long uniffi_jmail_api_fn_method_jmailcore_get_message_body(Pointer ptr, long message_id);
    long uniffi_jmail_api_fn_method_jmailcore_is_idle_running(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_list_conflicts(Pointer ptr, long limit, long offset);
    long uniffi_jmail_api_fn_method_jmailcore_list_drafts(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_list_identities(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_list_labels(Pointer ptr, long account_id);
    /**
     * Here limit comes before offset, the reverse of list_messages above.
     */
    long uniffi_jmail_api_fn_method_jmailcore_list_messages_by_label(Pointer ptr, long label_id, long limit, long offset);
    long uniffi_jmail_api_fn_method_jmailcore_list_scheduled(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_list_snoozed(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_message_labels(Pointer ptr, long message_id);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_oauth2_build_auth_url_ffi(Pointer ptr, RustBuffer.ByValue provider, RustBuffer.ByValue client_id, RustBuffer.ByValue redirect_uri, RustBuffer.ByValue login_hint, UniffiRustCallStatus uniffi_out_err);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_oauth2_build_token_request_ffi(Pointer ptr, RustBuffer.ByValue provider, RustBuffer.ByValue code, RustBuffer.ByValue client_id, RustBuffer.ByValue client_secret, RustBuffer.ByValue redirect_uri, RustBuffer.ByValue code_verifier, UniffiRustCallStatus uniffi_out_err);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_oauth2_parse_callback_ffi(Pointer ptr, RustBuffer.ByValue url, UniffiRustCallStatus uniffi_out_err);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_oauth2_parse_token_response_ffi(Pointer ptr, RustBuffer.ByValue body, UniffiRustCallStatus uniffi_out_err);
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_oauth2_pkce_pair_ffi(Pointer ptr, UniffiRustCallStatus uniffi_out_err);
    long uniffi_jmail_api_fn_method_jmailcore_pro_status_ffi(Pointer ptr);
    long uniffi_jmail_api_fn_method_jmailcore_resolve_conflict(Pointer ptr, long conflict_id, RustBuffer.ByValue keep);
    long uniffi_jmail_api_fn_method_jmailcore_restore(Pointer ptr, RustBuffer.ByValue path, RustBuffer.ByValue passphrase);
    long uniffi_jmail_api_fn_method_jmailcore_set_message_labels(Pointer ptr, long message_id, RustBuffer.ByValue label_ids);
    /**
     * until is passed as a long, like the other time and id values in this interface.
     */
    long uniffi_jmail_api_fn_method_jmailcore_snooze_thread(Pointer ptr, long thread_id, long until);
    long uniffi_jmail_api_fn_method_jmailcore_start_idle(Pointer ptr, long account_id);
    long uniffi_jmail_api_fn_method_jmailcore_stop_idle(Pointer ptr, long account_id);
    /**
     * Takes the same callback handle form as sync_account, so it also depends on the vtable
     * registered at load.
     */
    long uniffi_jmail_api_fn_method_jmailcore_sync_account_pop3(Pointer ptr, long account_id, long callback);
    long uniffi_jmail_api_fn_method_jmailcore_unsnooze_thread(Pointer ptr, long thread_id);
    long uniffi_jmail_api_fn_method_jmailcore_update_draft(Pointer ptr, long draft_id, RustBuffer.ByValue draft);
    long uniffi_jmail_api_fn_method_jmailcore_upsert_identity(Pointer ptr, RustBuffer.ByValue identity);
    /**
     * This is synchronous and returns its serialized result directly, with failure written to
     * uniffi_out_err.
     */
    RustBuffer.ByValue uniffi_jmail_api_fn_method_jmailcore_verify_license_ffi(Pointer ptr, RustBuffer.ByValue license_key, UniffiRustCallStatus uniffi_out_err);
    /**
     * Registers the table of function pointers the native side uses to call SyncProgressCallback
     * implementations. The INSTANCE loader calls it through register$app before handing out the
     * library, so it is in place before any sync call.
     */
    void uniffi_jmail_api_fn_init_callback_vtable_syncprogresscallback(UniffiVTableCallbackInterfaceSyncProgressCallback vtable);
    
    /**
     * Checksums
     */
    
    short uniffi_jmail_api_checksum_func_api_version();
    /**
     * Checksum functions take no arguments and return a short per exported item. Their values are
     * read during loading by uniffiCheckApiChecksums.
     */
    short uniffi_jmail_api_checksum_func_schema_version();
    /**
     * The contract version is an int and is checked by uniffiCheckContractApiVersion. That check
     * runs before the checksum check in the loader.
     */
    int ffi_jmail_api_uniffi_contract_version();
    
    /**
     * Each method checksum is named after the constructor or method it covers, so adding or
     * renaming a binding above means a matching checksum symbol here.
     */
    short uniffi_jmail_api_checksum_constructor_jmailcore_new();
    short uniffi_jmail_api_checksum_constructor_jmailcore_new_ephemeral();
    short uniffi_jmail_api_checksum_method_jmailcore_add_account();
    short uniffi_jmail_api_checksum_method_jmailcore_append_sent_copy();
    short uniffi_jmail_api_checksum_method_jmailcore_cancel_outbox_item();
    short uniffi_jmail_api_checksum_method_jmailcore_cancel_sync();
    short uniffi_jmail_api_checksum_method_jmailcore_change_master_password();
    short uniffi_jmail_api_checksum_method_jmailcore_check_recipients_encryptable();
    short uniffi_jmail_api_checksum_method_jmailcore_copy_message();
    short uniffi_jmail_api_checksum_method_jmailcore_create_folder();
    short uniffi_jmail_api_checksum_method_jmailcore_create_rule();
    short uniffi_jmail_api_checksum_method_jmailcore_deactivate_device();
    short uniffi_jmail_api_checksum_method_jmailcore_decrypt_message();
    short uniffi_jmail_api_checksum_method_jmailcore_decrypt_message_inner();
    short uniffi_jmail_api_checksum_method_jmailcore_delete_account();
    short uniffi_jmail_api_checksum_method_jmailcore_delete_contact();
    short uniffi_jmail_api_checksum_method_jmailcore_delete_folder();
    short uniffi_jmail_api_checksum_method_jmailcore_delete_rule();
    short uniffi_jmail_api_checksum_method_jmailcore_do_send_mail();
    short uniffi_jmail_api_checksum_method_jmailcore_download_attachment();
    short uniffi_jmail_api_checksum_method_jmailcore_fetch_latest_update_json();
    short uniffi_jmail_api_checksum_method_jmailcore_fetch_remote_image();
    short uniffi_jmail_api_checksum_method_jmailcore_folder_stats();
    short uniffi_jmail_api_checksum_method_jmailcore_folder_sync_state();
    short uniffi_jmail_api_checksum_method_jmailcore_free_account_limit();
    short uniffi_jmail_api_checksum_method_jmailcore_get_attachment_bytes();
    short uniffi_jmail_api_checksum_method_jmailcore_get_message();
    short uniffi_jmail_api_checksum_method_jmailcore_get_outbox_item();
    short uniffi_jmail_api_checksum_method_jmailcore_get_pgp_missing_key_policy();
    short uniffi_jmail_api_checksum_method_jmailcore_import_emls();
    short uniffi_jmail_api_checksum_method_jmailcore_is_syncing();
    short uniffi_jmail_api_checksum_method_jmailcore_keystore_kind();
    short uniffi_jmail_api_checksum_method_jmailcore_list_accounts();
    short uniffi_jmail_api_checksum_method_jmailcore_list_contacts();
    short uniffi_jmail_api_checksum_method_jmailcore_list_devices();
    short uniffi_jmail_api_checksum_method_jmailcore_list_folders();
    short uniffi_jmail_api_checksum_method_jmailcore_list_messages();
    short uniffi_jmail_api_checksum_method_jmailcore_list_outbox();
    short uniffi_jmail_api_checksum_method_jmailcore_list_outbox_count();
    short uniffi_jmail_api_checksum_method_jmailcore_list_rules();
    short uniffi_jmail_api_checksum_method_jmailcore_list_thread_messages();
    short uniffi_jmail_api_checksum_method_jmailcore_list_threads();
    short uniffi_jmail_api_checksum_method_jmailcore_list_threads_count();
    short uniffi_jmail_api_checksum_method_jmailcore_mark_folder_read();
    short uniffi_jmail_api_checksum_method_jmailcore_mark_folder_unread();
    short uniffi_jmail_api_checksum_method_jmailcore_master_password_mode();
    short uniffi_jmail_api_checksum_method_jmailcore_move_message();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_decrypt_text();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_delete_key();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_encrypt_text();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_export_public_key();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_generate_keypair();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_import_public_key();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_list_keys();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_parse_autocrypt();
    short uniffi_jmail_api_checksum_method_jmailcore_pgp_store_secret_key();
    short uniffi_jmail_api_checksum_method_jmailcore_process_outbox();
    short uniffi_jmail_api_checksum_method_jmailcore_proxy_config_get();
    short uniffi_jmail_api_checksum_method_jmailcore_proxy_config_set();
    short uniffi_jmail_api_checksum_method_jmailcore_proxy_config_test();
    short uniffi_jmail_api_checksum_method_jmailcore_proxy_status();
    short uniffi_jmail_api_checksum_method_jmailcore_refresh_attachments();
    short uniffi_jmail_api_checksum_method_jmailcore_register_device();
    short uniffi_jmail_api_checksum_method_jmailcore_remove_master_password();
    short uniffi_jmail_api_checksum_method_jmailcore_rename_folder();
    short uniffi_jmail_api_checksum_method_jmailcore_retry_outbox_item();
    short uniffi_jmail_api_checksum_method_jmailcore_save_draft();
    short uniffi_jmail_api_checksum_method_jmailcore_schedule_send();
    short uniffi_jmail_api_checksum_method_jmailcore_search_threads();
    short uniffi_jmail_api_checksum_method_jmailcore_search_threads_count();
    short uniffi_jmail_api_checksum_method_jmailcore_send_mail();
    short uniffi_jmail_api_checksum_method_jmailcore_send_mail_with_attachments();
    short uniffi_jmail_api_checksum_method_jmailcore_set_contact_pgp_key();
    short uniffi_jmail_api_checksum_method_jmailcore_set_folder_mapping();
    short uniffi_jmail_api_checksum_method_jmailcore_set_master_password();
    short uniffi_jmail_api_checksum_method_jmailcore_set_message_flags();
    short uniffi_jmail_api_checksum_method_jmailcore_set_pgp_missing_key_policy();
    short uniffi_jmail_api_checksum_method_jmailcore_set_rule_enabled();
    short uniffi_jmail_api_checksum_method_jmailcore_sync_account();
    short uniffi_jmail_api_checksum_method_jmailcore_test_connection();
    short uniffi_jmail_api_checksum_method_jmailcore_update_account_secret();
    short uniffi_jmail_api_checksum_method_jmailcore_update_rule();
    short uniffi_jmail_api_checksum_method_jmailcore_upsert_contact();
    /**
     * This checksum covers the on_event method of the callback interface rather than a jmailcore
     * method.
     */
    short uniffi_jmail_api_checksum_method_syncprogresscallback_on_event();

    // Lazily loads the native library and the cleaner on first use.
    final class Companion {
        /**
         * The only instance, created eagerly during class initialization, because the constructor
         * is private.
         */
        static final Companion $$INSTANCE = new Companion();
        /**
         * Holds the shared library instance. LazyKt.lazy with a single initializer argument is
         * synchronized, so concurrent first callers wait for one load. If the initializer throws,
         * nothing is cached and the next getValue runs it again.
         */
        private static final Lazy INSTANCE$delegate;
        /**
         * Holds the shared cleaner under the same synchronized, run-once Lazy rules as
         * INSTANCE$delegate.
         */
        private static final Lazy CLEANER$delegate;

        static {
            // Each delegate gets its own LazyInitializer, told apart by the byte argument. Nothing
            // is loaded here: the work runs only on the first getValue of each delegate.
            LazyInitializer instanceInitializer = new LazyInitializer((byte) 4);
            INSTANCE$delegate = LazyKt.lazy(instanceInitializer);
            LazyInitializer cleanerInitializer = new LazyInitializer((byte) 5);
            CLEANER$delegate = LazyKt.lazy(cleanerInitializer);
        }

        /**
         * The private constructor keeps $$INSTANCE as the only Companion.
         */
        private Companion() {}

        /**
         * Builds a UniffiCleaner through Jmail_apiKt.create. Unlike the library loader, it does
         * not touch the native library.
         */
        private static final UniffiCleaner CLEANER_delegate$lambda$0() {
            return Jmail_apiKt.create(UniffiCleaner.COMPANION);
        }

        /**
         * Runs the full load sequence. A library that fails to load, or a check that fails, means
         * no instance is returned, and under Lazy the next access tries again.
         */
        private static final UniffiLib INSTANCE_delegate$lambda$0() {
            // findLibraryName resolves the platform-specific library name from "jmail_api".
            // Native.load throws UnsatisfiedLinkError if that library cannot be found.
            UniffiLib lib = Native.load(Jmail_apiKt.findLibraryName("jmail_api"), UniffiLib.class);
            // The contract check runs before the checksums because a different contract version
            // makes the per-item checksums meaningless.
            Jmail_apiKt.uniffiCheckContractApiVersion(lib);
            // uniffiCheckApiChecksums reads the checksum symbols declared above and compares them
            // against its expected values for this binding.
            Jmail_apiKt.uniffiCheckApiChecksums(lib);
            // The callback vtable is registered on this same lib before it is returned, so any
            // later sync call that passes a callback handle finds the vtable already installed.
            uniffiCallbackInterfaceSyncProgressCallback.INSTANCE.register$app(lib);
            // Only a library that passed both checks and has its callback registered leaves this
            // method.
            return lib;
        }

        /**
         * Calls the factory directly, so each call creates a new cleaner. getCLEANER$app returns
         * the shared one held by CLEANER$delegate.
         */
        public static UniffiCleaner createCleaner() {
            return CLEANER_delegate$lambda$0();
        }

        /**
         * Calls the loader directly, so each call repeats Native.load, both checks and the vtable
         * registration. getINSTANCE$app returns the shared instance held by INSTANCE$delegate.
         */
        public static UniffiLib loadInstance() {
            return INSTANCE_delegate$lambda$0();
        }

        /**
         * This is an instance method, reached through $$INSTANCE or Companion_2. The first call
         * triggers creation of the cleaner, and later calls return the same object.
         */
        public final UniffiCleaner getCLEANER$app() {
            return (UniffiCleaner) CLEANER$delegate.getValue();
        }

        /**
         * This is static, unlike getCLEANER$app. The first call performs the whole load sequence,
         * and any failure in it is thrown from here.
         */
        public static final UniffiLib getINSTANCE$app() {
            return (UniffiLib) INSTANCE$delegate.getValue();
        }
    }
}
