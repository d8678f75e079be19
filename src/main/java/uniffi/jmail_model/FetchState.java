/*
 * Two fetch depths for a message, with a Kotlin EnumEntries list built once from values() and
 * shared by every getEntries call.
 */
package uniffi.jmail_model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FetchState {
	HEADER_ONLY, FULL;

	private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
	public static final Companion Companion = new Companion();

	public static EnumEntries getEntries() {
		return ENTRIES;
	}

public static final class Companion {
	private Companion() {
	}
}
}
