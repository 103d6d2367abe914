/*
 * Declares the read operations a protocol buffer parser uses to pull field values from encoded
 * input. There is one method per scalar encoding, plus list variants that append decoded values to
 * a caller-supplied list. As in standard protobuf decoding, a tag names the next field and its
 * wire type, and the matching read method then consumes the value. Nested messages and groups are
 * read through a Schema and an extension registry. getBytesUntilLimit reports how much input
 * remains before the current length limit.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.Schema;

import java.io.IOException;
import java.util.List;

/**
 * Reads protocol message fields.
 */
public interface CodedInput {
  float readFloat() throws IOException;
  boolean readBoolean() throws IOException;
  boolean readBool() throws IOException;

  int getBytesUntilLimit();

  int readInt32() throws IOException;
  long readFixed64() throws IOException;
  int readEnum() throws IOException;
  long readUInt64() throws IOException;
  void readUInt64List(List<Long> target) throws IOException;
  /**
   * Groups are the legacy proto2 encoding for nested messages, delimited by start and end tags
   * rather than a length prefix; readEndGroup consumes the closing tag.
   */
  @Deprecated
  <T> T readGroup(Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  long readInt64() throws IOException;
  int readUInt32() throws IOException;
  int readFixed32() throws IOException;
  String readStringRequireUtf8() throws IOException;
  void readEndGroup() throws IOException;
  <T> void readMessageList(List<T> target, Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  void readFixed64List(List<Long> target) throws IOException;
  void readBoolList(List<Boolean> target) throws IOException;
  /**
   * Reads a signed varint in ZigZag encoding, which keeps small negative numbers short; for
   * example, -1 is stored as 1.
   */
  int readSInt32() throws IOException;
  ProtoInputStream readBytes() throws IOException;
  long readSInt64() throws IOException;
  void readDoubleList(List<Double> target) throws IOException;
  void readStringList(List<String> target) throws IOException;
  void readEnumList(List<Integer> target) throws IOException;
  void readStringRequireUtf8List(List<String> target) throws IOException;
  @Deprecated
  <T> void readGroupList(List<T> target, Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  double readDouble() throws IOException;
  void readInt32List(List<Integer> target) throws IOException;
  void readInt64List(List<Long> target) throws IOException;
  String readString() throws IOException;
  int readSFixed32() throws IOException;
  void readSFixed32List(List<Integer> target) throws IOException;
  int readTag() throws IOException;
  void readFixed32List(List<Integer> target) throws IOException;
  long readSFixed64() throws IOException;
  void readSInt64List(List<Long> target) throws IOException;
  void readFloatList(List<Float> target) throws IOException;
  void readSInt32List(List<Integer> target) throws IOException;
  void readUInt32List(List<Integer> target) throws IOException;
  <T> T readMessage(Schema<T> schema, ExtensionRegistryLite extensionRegistry) throws IOException;
  void readBytesList(List<ProtoInputStream> target) throws IOException;
  void readSFixed64List(List<Long> target) throws IOException;
}
