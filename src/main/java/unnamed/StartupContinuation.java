/*
 * Coroutine body that runs one of four startup tasks, chosen by kind. Kind 0 runs an initializer.
 * Kind 1 opens the mail core database under the app's no-backup directory, using a passphrase
 * stored in a file. Kind 2 restores pending scroll state. Any other kind creates a text
 * classification session. invoke always goes through create, so each launch runs on a fresh
 * instance that carries the same argument and kind.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Objects;
import java.util.UUID;

import uniffi.jmail_api.JmailCore;

/**
 * Coroutine body shared by several launched tasks; {@code kind} selects which one runs.
 */
public final class StartupContinuation extends ContinuationBase implements SuspendFunction2 {

    /**
     * Selects the branch in create, invoke and invokeSuspend; any value other than 0, 1 or 2 takes
     * the default branch.
     */
    public final byte kind;

    /**
     * Its runtime type has to match kind: Initializer for 0, Context for 1, ScrollStateHolder for
     * 2, TextClassifierHolder otherwise. A mismatch fails with ClassCastException inside create or
     * invokeSuspend.
     */
    public final Object argument;

    public StartupContinuation(Object argument, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value parameter is ignored; only the stored argument and kind are copied, along with
        // the new completion.
        return switch (kind) {
            case 0 -> new StartupContinuation((Initializer) argument, completion, (byte) 0);
            case 1 -> new StartupContinuation((Context) argument, completion, (byte) 1);
            case 2 -> new StartupContinuation((ScrollStateHolder) argument, completion, (byte) 2);
            default -> new StartupContinuation((TextClassifierHolder) argument, completion, (byte) 3);
        };
    }

    @Override
    public final Object invoke(Object $this$launch, Object $completion) {
        CoroutineScope scope = (CoroutineScope) $this$launch;
        Continuation completion = (Continuation) $completion;
        // Kinds 0 and 2 discard invokeSuspend's return value and yield Unit, while kinds 1 and 3
        // return that value as it is.
        return switch (kind) {
            case 0 -> {
                ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            case 1 -> ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 2 -> {
                ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> ((StartupContinuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        };
    }

   @Override
   public final Object invokeSuspend(Object $result) {
       try {
           return switch (this.kind) {
               case 0 -> {
                   // Each branch passes the incoming result to ResultUtils.throwOnFailure before
                   // doing any work.
                   ResultUtils.throwOnFailure($result);
                   Initializer $this$doInit = (Initializer) this.argument;
                   $this$doInit.run();
                   yield Unit.INSTANCE;
               }
               case 1 -> {
                   ResultUtils.throwOnFailure($result);
                   Context context = (Context) this.argument;
                   // Android's no-backup files directory keeps the database and passphrase out of
                   // automatic backup. mkdirs returns false when the directory already exists, and
                   // that result is not checked.
                   File dir = new File(context.getNoBackupFilesDir(), "jmail");
                   dir.mkdirs();
                   File dbFile = new File(dir, "jmail.db");
                   // The passphrase is obtained before the core is opened, because the JmailCore
                   // constructor takes it together with both absolute paths.
                   String passphrase = this.obtainPassphrase(new File(dir, "master.pass"));
                   MutableStateCell core = JmailHolder.core;
                   // Close any core left from an earlier start before replacing it.
                   JmailCore previous = (JmailCore) core.getValue();
                   if (previous != null) {
                       previous.close();
                   }
                   core.updateState(null, new JmailCore(
                           Objects.requireNonNull(dbFile.getAbsolutePath()),
                           Objects.requireNonNull(dir.getAbsolutePath()),
                           passphrase));
                   // Clears the shared status cell once the new core has been stored.
                   JmailHolder.status.setValue(null);
                   int logged = Log.i("JmailCore", "JmailCore ready: " + dir.getAbsolutePath());
                   // This branch's result is Log.i's int return value, boxed, rather than Unit.
                   yield Integer.valueOf(logged);
               }
               case 2 -> {
                   ResultUtils.throwOnFailure($result);
                   ScrollStateHolder holder = (ScrollStateHolder) this.argument;
                   ScrollStateHolder.restorePendingState(holder);
                   yield Unit.INSTANCE;
               }
               default -> {
                   ResultUtils.throwOnFailure($result);

                   TextClassifierHolder scope = (TextClassifierHolder) this.argument;

                   Context ctx = scope.context;
                   TextClassifierType type = scope.type;

                   TextClassificationManager manager = ctx.getSystemService(TextClassificationManager.class);
                   // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other ordinal
                   // calls Branches.noneMatched, and if that returns, the branch yields null
                   // without creating a session.
                   int ordinal = type.ordinal();
                   String widgetType;
                   if (ordinal == 0) {
                       widgetType = "edittext";
                   } else if (ordinal == 1) {
                       widgetType = "textview";
                   } else {
                       Branches.noneMatched();
                       yield null;
                   }

                   TextClassificationContext tcContext =
                           new TextClassificationContext.Builder(ctx.getPackageName(), widgetType).build();

                   // The session is stored on the holder and also returned as this branch's
                   // result.
                   TextClassifier classifier = manager.createTextClassificationSession(tcContext);
                   scope.classifier = classifier;
                   yield classifier;
               }
           };
       } catch (Throwable thrown) {
           // Every throwable, including the IOException that obtainPassphrase can raise, is
           // rethrown unchanged rather than wrapped.
           throw rethrow(thrown);
       }
   }

    /**
     * Returns the database passphrase for this install, generating it on first run.
     */
    private String obtainPassphrase(File passFile) throws IOException {
        // If the file exists, it is read entirely as UTF-8 in 8192-character chunks.
        if (passFile.isFile()) {
            String text;
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream(passFile), TextCharsets.UTF8)) {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                    writer.write(buffer, 0, read);
                }
                text = writer.toString();
            }
            String existing = StringUtils.trim(text).toString();
            // A file that is empty or holds only whitespace is treated as missing, and a new
            // passphrase is written over it.
            if (existing.length() > 0) {
                return existing;
            }
        }
        // A random UUID string of 36 characters is saved and returned. It contains no whitespace,
        // so trimming it on later reads gives back the same value.
        String generated = UUID.randomUUID().toString();
        try (FileOutputStream stream = new FileOutputStream(passFile)) {
            IoUtils.writeText(stream, generated, TextCharsets.UTF8);
        }
        return generated;
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
