/*
 * Serializes a selection as an optional primary text, two lists of int ids and an optional
 * secondary text. readExternal consumes the fields in exactly the order writeExternal produces
 * them. Each text is preceded by a presence flag and each list by its count.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class PersistedSelection implements Externalizable {
	private static final long serialVersionUID = 1;

	/**
	 * Set by readExternal when the text is present; writeExternal writes primaryText only when
	 * this flag is true.
	 */
	public boolean hasPrimaryText;
	public boolean hasSecondaryText;
	public String primaryText = "";
	public String secondaryText = "";
	/**
	 * These raw lists must hold only Integer values, because writeExternal casts each element to
	 * Integer.
	 */
	public final ArrayList primaryIds = new ArrayList();
	public final ArrayList secondaryIds = new ArrayList();

	@Override
	public final void readExternal(final ObjectInput input) throws IOException {
		// Reading appends to the existing lists and leaves a text untouched when it is absent, so
		// reading into a fresh object restores exactly what was written.
		if (input.readBoolean()) {
			primaryText = input.readUTF();
			hasPrimaryText = true;
		}
		// A count of zero or less reads no ids.
		int count = input.readInt();

		for (int i = 0; i < count; i++) {
			final int id = input.readInt();
			primaryIds.add(id);
		}
		count = input.readInt();

		for (int i = 0; i < count; i++) {
			final int id = input.readInt();
			secondaryIds.add(id);
		}

		if (input.readBoolean()) {
			secondaryText = input.readUTF();
			hasSecondaryText = true;
		}
	}

	@Override
	public final void writeExternal(final ObjectOutput output) throws IOException {
		output.writeBoolean(hasPrimaryText);

		if (hasPrimaryText) {
			output.writeUTF(primaryText);
		}
		int count = primaryIds.size();
		output.writeInt(count);

		for (int i = 0; i < count; i++) {
			// Unboxes each element to write it as a four-byte int.
			output.writeInt((Integer) primaryIds.get(i));
		}
		count = secondaryIds.size();
		output.writeInt(count);

		for (int i = 0; i < count; i++) {
			output.writeInt((Integer) secondaryIds.get(i));
		}
		output.writeBoolean(hasSecondaryText);

		if (hasSecondaryText) {
			output.writeUTF(secondaryText);
		}
	}
}
