/*
 * Protocol-buffer field writer over a coded output. Each method takes a field number and a typed
 * value and forwards it to the matching output primitive, converting the value where its wire form
 * differs. Messages and groups are written through a schema, which receives this same writer back
 * through output.writer.
 */
package unnamed;

import java.io.IOException;

public final class ProtoWriter {

  public final ProtoOutput output;

  public final void writeInt32(int fieldNumber, int value) throws IOException {
    output.writeInt32Value(fieldNumber, value);
  }

  // zigzag encoding
  public final void writeSInt64(int fieldNumber, long value) throws IOException {
    // Doubling the value and XORing it with the sign mask gives 0→0, -1→1, 1→2 and -2→3. Here +
    // binds tighter than >>, which binds tighter than ^.
    output.writeVarInt64(fieldNumber, value >> 63 ^ value + value);
  }

  public final void writeFloat(int fieldNumber, float value) throws IOException {
    // Raw bits keep NaN payloads unchanged, unlike floatToIntBits.
    output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
  }

  public final void writeUInt64(int fieldNumber, long value) throws IOException {
    output.writeVarInt64(fieldNumber, value);
  }

  public final void writeFixed32(int fieldNumber, int value) throws IOException {
    output.writeFixed32(fieldNumber, value);
  }

  public final void writeBytes(int fieldNumber, ByteString3 value) throws IOException {
    output.writeBytes(fieldNumber, value);
  }

  public final void writeInt64(int fieldNumber, long value) throws IOException {
    output.writeVarInt64(fieldNumber, value);
  }

  // length-delimited: tag, size, then the message body
  public final void writeMessage(int fieldNumber, MessageCodec schema, Object message) throws IOException {
    ProtoMessage protoMessage = (ProtoMessage) message;
    CodedByteOutput codedOutput = (CodedByteOutput) this.output;
    // The tag is the field number shifted left three bits, ORed with wire type 2; for field 1 this
    // gives 10.
    codedOutput.writeRawVarint32(fieldNumber << 3 | 2);
    // The size must come before the body so that a reader knows where the nested message ends.
    codedOutput.writeRawVarint32(((AbstractProtoMessage) protoMessage).getSerializedSize(schema));
    schema.writeTo(protoMessage, codedOutput.writer);
  }

  public final void writeSFixed64(int fieldNumber, long value) throws IOException {
    output.writeFixed64(fieldNumber, value);
  }

  public final void writeEnum(int fieldNumber, int value) throws IOException {
    output.writeInt32Value(fieldNumber, value);
  }

  public final void writeUInt32(int fieldNumber, int value) throws IOException {
    output.writeUInt32Value(fieldNumber, value);
  }

  // wire types 3 and 4 open and close the group
  public final void writeGroup(int fieldNumber, MessageCodec schema, Object message) throws IOException {
    ProtoMessage protoMessage = (ProtoMessage) message;
    ProtoOutput output = this.output;
    // The schema writes the body between the two tags.
    output.writeTag(fieldNumber, 3);
    schema.writeTo(protoMessage, output.writer);
    output.writeTag(fieldNumber, 4);
  }

  public final void writeDouble(int fieldNumber, double value) throws IOException {
    output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
  }

  public final void writeSFixed32(int fieldNumber, int value) throws IOException {
    output.writeFixed32(fieldNumber, value);
  }

  public final void writeBool(int fieldNumber, boolean value) throws IOException {
    output.writeBool(fieldNumber, value);
  }

  // zigzag encoding
  public final void writeSInt32(int fieldNumber, int value) throws IOException {
    // Same zigzag as writeSInt64 but with a 31-bit shift: -3 becomes 5 and 3 becomes 6.
    output.writeUInt32Value(fieldNumber, value >> 31 ^ value + value);
  }

  public final void writeFixed64(int fieldNumber, long value) throws IOException {
    output.writeFixed64(fieldNumber, value);
  }

  /**
   * Registering this writer on the output is what lets writeMessage and writeGroup pass it to
   * schemas; those calls depend on this link.
   */
  public ProtoWriter(CodedByteOutput output) {
    this.output = output;
    output.writer = this;
  }
}
