/*
 * Wraps a native jmail_api object held as a JNA Pointer and exposes its asynchronous operations as
 * static suspend-style methods that take a Continuation. Every $suspendImpl method follows the
 * same path: it atomically raises callCounter, lowers its Java arguments through the FfiConverter
 * singletons, asks UniffiLib for a native future handle, lowers the counter again in a finally
 * block, and then passes the handle to Jmail_apiKt.uniffiRustCallAsync. For each operation, a set
 * of private lambdas polls, completes, frees and lifts a native future of one return kind: void,
 * i8, i64 or RustBuffer. A few public static helpers forward to such lambdas so outside code can
 * reach them by a plain name. The only state these methods share is callCounter and cleanable, and
 * a call can start only while the counter is above zero.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncCompleteTag;
import unnamed.AsyncLiftTag;
import unnamed.CallChecks;
import unnamed.CoroutineSingletons;
import unnamed.ObjectDescriber;
import unnamed.AsyncLowerTag;
import unnamed.AsyncSizeTag;
import unnamed.UniffiVoidCallbackArg;
import unnamed.UniffiVoidCompleteArg;
import unnamed.UniffiVoidFreeArg;
import unnamed.UniffiBoolCallbackArg;
import unnamed.AsyncReadTag;
import unnamed.AsyncStartTag;
import unnamed.Continuation;
import unnamed.AsyncWriteTag;
import unnamed.AsyncHandleTag;
import unnamed.Unit;
import unnamed.AsyncResultTag;
import unnamed.AsyncPollTag;

/**
 * Implements Disposable and AutoCloseable as well as JmailCoreInterface, so the native object's
 * lifetime is governed by callCounter together with cleanable rather than by Java garbage
 * collection alone.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
   /**
    * Count of in-flight native calls. Zero is treated as "already destroyed", and Long.MAX_VALUE
    * is refused so that the increment cannot wrap into negative values.
    */
   private final AtomicLong callCounter;
   /**
    * Native object address. The methods here never pass it directly; they pass whatever
    * uniffiClonePointer returns for each call.
    */
   private final Pointer pointer;
   /**
    * Runs the native release when callCounter drops to zero. It is invoked from every method's
    * finally block, so whichever call leaves last triggers it.
    */
   private final UniffiCleaner.Cleanable cleanable;

   /**
    * Sets flags on messageId. It lowers both longs with FfiConverterLong, starts the native
    * future, and resolves to Unit once the future finishes, or returns COROUTINE_SUSPENDED while
    * it is still pending.
    */
   public static Object setMessageFlags$suspendImpl(JmailCore jmailCore, long messageId, long flags, Continuation $completion) {
      // Each call holds a reference on the native object; the last release runs the cleaner.
      while (true) {
         // The counter is read fresh on every loop pass, because another thread may have changed
         // it since the last failed compareAndSet.
         long global_counter = jmailCore.callCounter.get();
         // Zero means the object was released, so the loop exits to the "already destroyed" report
         // instead of reviving a freed pointer.
         if (global_counter == 0L) {
            break;
         }

         // At Long.MAX_VALUE the +1 below would overflow to Long.MIN_VALUE, so the call is
         // rejected here instead of corrupting the count.
         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         // This is a lock-free increment. If another thread changed the counter between the get
         // and this compareAndSet, the swap fails and the loop retries with the new value; it
         // never increments a stale count.
         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               // The pointer is fetched only after the counter is raised, so the object cannot be
               // cleaned while this value is being obtained and handed to the native function.
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_message_flags(pointerClone,
                     FfiConverterLong.INSTANCE.lower(messageId), FfiConverterLong.INSTANCE.lower(flags));
            } finally {
               // This runs even if lowering or the native call throws, so the reference is always
               // returned. For example, with the counter at 1 on entry, it is raised to 2; if
               // another release brings it to 1 meanwhile, this decrement reaches 0 and runs
               // clean().
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The counter covers only the creation of the future, not waiting for it. Awaiting,
            // completion and freeing of the handle are left to uniffiRustCallAsync, with the
            // JmailException error handler supplied for failures.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)0), new UniffiVoidCompleteArg((byte)0), new AsyncSizeTag((byte)28), new AsyncSizeTag((byte)29), JmailException.ErrorHandler, $completion);
            // A suspended result must be handed straight back so the coroutine machinery can
            // resume through $completion later; replacing it with Unit would end the call early.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            // Reached only when the future finished without suspending. The void operation then
            // always yields Unit, whatever uniffiRustCallAsync returned.
            return Unit.INSTANCE;
         }
      }

      // Reached only when the counter was observed at zero. The message is built by
      // ObjectDescriber around this instance.
      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for an i64 future: it registers callback with callbackData on the handle so the
    * native side can signal when progress is possible.
    */
   private static final Unit setMessageLabels$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i64(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for an i64 future: it takes the raw long result and fills status with the
    * outcome of the native call.
    */
   private static final long setMessageLabels$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i64(handle, status);
   }

   /**
    * Free step for an i64 future: it releases the native future handle.
    */
   private static final Unit setMessageLabels$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i64(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step: it converts the raw native long into the Java long through FfiConverterLong.
    */
   private static final long setMessageLabels$lambda$4(long value) {
      return FfiConverterLong.INSTANCE.lift(value);
   }

   /**
    * Replaces the labels on messageId. Unlike the void operations, it returns whatever
    * uniffiRustCallAsync produces, including COROUTINE_SUSPENDED, without mapping it to Unit.
    */
   public static Object setMessageLabels$suspendImpl(JmailCore jmailCore, long messageId, List<Long> labels, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // The labels list is serialized by FfiConverterSequenceLong into a RustBuffer, and
               // messageId is passed as a plain long; both are lowered while the counter is held.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_message_labels(pointerClone,
                     FfiConverterLong.INSTANCE.lower(messageId),
                     ((FfiConverterRustBuffer)FfiConverterSequenceLong.INSTANCE).lower((Object)labels));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The result is returned unchanged, so a suspended marker or a completed value both
            // flow to the caller as they are.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte)10), new AsyncReadTag((byte)11), new AsyncHandleTag((byte)17), new AsyncHandleTag((byte)18), JmailException.ErrorHandler, $completion);
         }
      }

      // Same destroyed-object report as the other operations, issued when the counter was already
      // zero.
      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for a void future, shared in shape by setPgpMissingKeyPolicy, setRuleEnabled and
    * snoozeThread: it registers callback and callbackData on the handle.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for a void future: it fills status and yields no value, so the lambda returns
    * Unit.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$2(long handle, UniffiRustCallStatus status) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
      return Unit.INSTANCE;
   }

   /**
    * Free step for a void future: it releases the native handle once the result has been taken.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for a void result: the input is ignored and the lambda always returns Unit.
    */
   private static final Unit setPgpMissingKeyPolicy$lambda$4(Unit value) {
      return Unit.INSTANCE;
   }

   /**
    * Sends policy as a string through FfiConverterString and waits for a void native future. It
    * returns COROUTINE_SUSPENDED while pending and Unit once done.
    */
   public static Object setPgpMissingKeyPolicy$suspendImpl(JmailCore jmailCore, String policy, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // The string is lowered inside the try block, so a failure during conversion still
               // releases the counter in the finally block.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_pgp_missing_key_policy(pointerClone,
                     FfiConverterString.INSTANCE.lower(policy));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // Same hand-off as the other void operations: the future handle plus four tag objects
            // and the error handler go to uniffiRustCallAsync.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)2), new UniffiVoidCompleteArg((byte)2), new UniffiVoidFreeArg((byte)3), new UniffiVoidFreeArg((byte)4), JmailException.ErrorHandler, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for setRuleEnabled's void future: it registers the continuation callback on the
    * handle.
    */
   private static final Unit setRuleEnabled$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for setRuleEnabled: it records the call status; there is no value to return.
    */
   private static final Unit setRuleEnabled$lambda$2(long handle, UniffiRustCallStatus status) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
      return Unit.INSTANCE;
   }

   /**
    * Free step for setRuleEnabled: it releases the native future handle.
    */
   private static final Unit setRuleEnabled$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for setRuleEnabled: it maps any void result to Unit.
    */
   private static final Unit setRuleEnabled$lambda$4(Unit value) {
      return Unit.INSTANCE;
   }

   /**
    * Enables or disables the rule ruleId. ruleId is lowered as a long and enabled as a boolean,
    * and the method resolves to Unit after the void future completes.
    */
   public static Object setRuleEnabled$suspendImpl(JmailCore jmailCore, long ruleId, boolean enabled, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // FfiConverterBoolean turns enabled into its native form, and FfiConverterLong
               // carries ruleId; both conversions run while the counter is held.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_set_rule_enabled(pointerClone,
                     FfiConverterLong.INSTANCE.lower(ruleId), FfiConverterBoolean.INSTANCE.lower(enabled));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // A suspended marker is returned as it is; any other outcome is replaced by Unit
            // below.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)27), new UniffiVoidCompleteArg((byte)27), new UniffiBoolCallbackArg((byte)21), new UniffiBoolCallbackArg((byte)22), JmailException.ErrorHandler, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for snoozeThread's void future: it registers the callback and callbackData on the
    * handle.
    */
   private static final Unit snoozeThread$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_void(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for snoozeThread: it fills status for the finished native call.
    */
   private static final Unit snoozeThread$lambda$2(long handle, UniffiRustCallStatus status) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_void(handle, status);
      return Unit.INSTANCE;
   }

   /**
    * Free step for snoozeThread: it releases the future handle.
    */
   private static final Unit snoozeThread$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_void(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for snoozeThread: it discards the input and returns Unit.
    */
   private static final Unit snoozeThread$lambda$4(Unit value) {
      return Unit.INSTANCE;
   }

   /**
    * Snoozes using capability and untilEpochSeconds, both passed unchanged as longs. The result is
    * Unit after completion, or COROUTINE_SUSPENDED while the future is pending.
    */
   public static Object snoozeThread$suspendImpl(JmailCore jmailCore, long capability, long untilEpochSeconds, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // Both arguments are lowered with FfiConverterLong; no range check on
               // untilEpochSeconds happens on this side.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_snooze_thread(pointerClone,
                     FfiConverterLong.INSTANCE.lower(capability), FfiConverterLong.INSTANCE.lower(untilEpochSeconds));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The handle is awaited outside the counter's protection, as in every other method
            // here.
            Object result = Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte)24), new AsyncReadTag((byte)25), new AsyncResultTag((byte)17), new AsyncResultTag((byte)18), JmailException.ErrorHandler, $completion);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for an i8 future, used by startIdle: it registers the callback on the handle.
    */
   private static final Unit startIdle$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for startIdle: it yields the raw byte result and fills status.
    */
   private static final byte startIdle$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(handle, status);
   }

   /**
    * Free step for startIdle: it releases the i8 future handle.
    */
   private static final Unit startIdle$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for startIdle: it converts the native byte to a Java boolean through
    * FfiConverterBoolean.
    */
   private static final boolean startIdle$lambda$4(byte value) {
      return FfiConverterBoolean.INSTANCE.lift(value);
   }

   /**
    * Starts an idle operation described by order, passed as a long. It returns whatever
    * uniffiRustCallAsync yields, either COROUTINE_SUSPENDED or the completed value.
    */
   public static Object startIdle$suspendImpl(JmailCore jmailCore, long order, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_start_idle(pointerClone,
                     FfiConverterLong.INSTANCE.lower(order));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The result is passed through without mapping to Unit, because this operation has a
            // value to deliver.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncWriteTag((byte)17), new AsyncReadTag((byte)18), new AsyncResultTag((byte)3), new AsyncResultTag((byte)4), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for stopIdle's i8 future: it registers the callback and callbackData on the handle.
    */
   private static final Unit stopIdle$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_i8(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for stopIdle: it returns the raw byte and fills status.
    */
   private static final byte stopIdle$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_i8(handle, status);
   }

   /**
    * Free step for stopIdle: it releases the i8 future handle.
    */
   private static final Unit stopIdle$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_i8(handle);
      return Unit.INSTANCE;
   }

   /**
    * Converts the native byte to a boolean through FfiConverterBoolean. liftIdleResult also
    * forwards to this lambda.
    */
   private static final boolean stopIdle$lambda$4(byte value) {
      return FfiConverterBoolean.INSTANCE.lift(value);
   }

   /**
    * Stops the idle operation identified by id, passed as a long. The method returns the native
    * call's result directly, or COROUTINE_SUSPENDED while it is pending.
    */
   public static Object stopIdle$suspendImpl(JmailCore jmailCore, long id, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_stop_idle(pointerClone,
                     FfiConverterLong.INSTANCE.lower(id));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // As with startIdle, no Unit mapping is applied here, so the caller receives the
            // suspended marker or the completed value unchanged.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncPollTag((byte)1), new AsyncCompleteTag((byte)1), new AsyncLiftTag((byte)0), new AsyncLiftTag((byte)1), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for a RustBuffer future, used by syncAccount: it registers the continuation
    * callback on the handle.
    */
   private static final Unit syncAccount$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for syncAccount: it returns the RustBuffer by value and fills status.
    */
   private static final RustBuffer.ByValue syncAccount$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
   }

   /**
    * Free step for syncAccount: it releases the RustBuffer future handle.
    */
   private static final Unit syncAccount$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for syncAccount: it decodes the returned RustBuffer into a SyncReport through
    * FfiConverterTypeSyncReport.
    */
   private static final SyncReport syncAccount$lambda$4(RustBuffer.ByValue value) {
      return (SyncReport)((FfiConverterRustBuffer)FfiConverterTypeSyncReport.INSTANCE).lift(value);
   }

   /**
    * Synchronizes accountId, passing callback across so the native side can report progress. The
    * result is returned directly from uniffiRustCallAsync, or COROUTINE_SUSPENDED while pending.
    */
   public static Object syncAccount$suspendImpl(JmailCore jmailCore, long accountId, SyncProgressCallback callback, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               // The progress callback is lowered through FfiConverterTypeSyncProgressCallback in
               // the same guarded block as accountId, so a failed conversion still lowers the
               // counter.
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_sync_account(pointerClone,
                     FfiConverterLong.INSTANCE.lower(accountId),
                     FfiConverterTypeSyncProgressCallback.INSTANCE.lower(callback));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The counter is already released here, while the callback handed to native code may
            // still be invoked as the future runs.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new AsyncStartTag((byte)24), new AsyncLowerTag((byte)24), new AsyncSizeTag((byte)17), new AsyncSizeTag((byte)18), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Poll step for syncAccountPop3's RustBuffer future: it registers the callback on the handle.
    */
   private static final Unit syncAccountPop3$lambda$1(long handle, UniffiRustFutureContinuationCallback callback, long callbackData) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_poll_rust_buffer(handle, callback, callbackData);
      return Unit.INSTANCE;
   }

   /**
    * Complete step for syncAccountPop3: it returns the RustBuffer result and fills status.
    */
   private static final RustBuffer.ByValue syncAccountPop3$lambda$2(long handle, UniffiRustCallStatus status) {
      return UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_complete_rust_buffer(handle, status);
   }

   /**
    * Free step for syncAccountPop3: it releases the RustBuffer future handle.
    */
   private static final Unit syncAccountPop3$lambda$3(long handle) {
      UniffiLib.Companion_2.getINSTANCE$app().ffi_jmail_api_rust_future_free_rust_buffer(handle);
      return Unit.INSTANCE;
   }

   /**
    * Lift step for syncAccountPop3: it decodes the buffer into a SyncReport through
    * FfiConverterTypeSyncReport.
    */
   private static final SyncReport syncAccountPop3$lambda$4(RustBuffer.ByValue value) {
      return (SyncReport)((FfiConverterRustBuffer)FfiConverterTypeSyncReport.INSTANCE).lift(value);
   }

   /**
    * Same call shape as syncAccount, with the same accountId and progress callback, but it goes to
    * the native sync_account_pop3 entry point.
    */
   public static Object syncAccountPop3$suspendImpl(JmailCore jmailCore, long accountId, SyncProgressCallback callback, Continuation $completion) {
      while (true) {
         long global_counter = jmailCore.callCounter.get();
         if (global_counter == 0L) {
            break;
         }

         if (global_counter == Long.MAX_VALUE) {
            CallChecks.fail(ObjectDescriber.describe(jmailCore, " call counter would overflow"));
            return null;
         }

         if (jmailCore.callCounter.compareAndSet(global_counter, global_counter + 1L)) {
            long futureHandle;
            try {
               Pointer pointerClone = jmailCore.uniffiClonePointer();
               futureHandle = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_method_jmailcore_sync_account_pop3(pointerClone,
                     FfiConverterLong.INSTANCE.lower(accountId),
                     FfiConverterTypeSyncProgressCallback.INSTANCE.lower(callback));
            } finally {
               if (jmailCore.callCounter.decrementAndGet() == 0L) {
                  jmailCore.cleanable.clean();
               }
            }

            // The result of uniffiRustCallAsync is returned as it is, with no Unit mapping.
            return Jmail_apiKt.uniffiRustCallAsync(futureHandle, new UniffiVoidCallbackArg((byte)1), new UniffiVoidCompleteArg((byte)1), new UniffiVoidFreeArg((byte)1), new UniffiVoidFreeArg((byte)2), JmailException.ErrorHandler, $completion);
         }
      }

      CallChecks.fail(ObjectDescriber.describe(jmailCore, " object has already been destroyed"));
      return null;
   }

   /**
    * Public forwarder: it decodes rbuf into an OutboxRecord by calling getOutboxItem's lift
    * lambda.
    */
   public static OutboxRecord liftOutboxRecord(RustBuffer.ByValue rbuf) {
      return getOutboxItem$lambda$4(rbuf);
   }

   /**
    * Public forwarder: it releases the proxyConfigGet future handle by calling that operation's
    * free lambda, and returns its Unit.
    */
   public static Unit freeProxyConfigGetFuture(long handle) {
      return proxyConfigGet$lambda$3(handle);
   }

   /**
    * Public forwarder: it completes a testConnection future by calling that operation's complete
    * lambda, and returns the RustBuffer it yields while filling status.
    */
   public static RustBuffer.ByValue completeTestConnectionFuture(long handle, UniffiRustCallStatus status) {
      return testConnection$lambda$2(handle, status);
   }

   /**
    * Public forwarder to stopIdle's lift lambda: it maps the native byte to a boolean through
    * FfiConverterBoolean.
    */
   public static boolean liftIdleResult(byte value) {
      return stopIdle$lambda$4(value);
   }
}
