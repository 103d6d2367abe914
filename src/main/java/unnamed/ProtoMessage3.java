/*
 * Protocol buffer message with a double amount, a flag, a kind, two strings, a list and a bit
 * field of presence flags. A single default instance is built and registered when the class loads.
 * dynamicMethod serves the runtime's requests for that instance, for new messages, builders and
 * schema info. Field values are read through the getters.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessage2
      implements MessageOrBuilder {
   private int bitField0_;
   private double amount_;
   private boolean flag_;
   private int kind_;
   private String label_;
   private String name_;
   private ProtoList items_;
   private static final ProtoMessage3 DEFAULT_INSTANCE;

   /**
    * Strings start empty and the list starts as the shared empty list, so a fresh message returns
    * no null from these getters.
    */
   public ProtoMessage3() {
      this.label_ = "";
      this.name_ = "";
      this.items_ = ProtoArrayList.EMPTY;
   }

   static {
      ProtoMessage3 instance = new ProtoMessage3();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage2.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Cases are offset by one. Method 1 yields the byte 1, 3 the schema info, 4 a new message, 5
      // a builder and 6 the default instance. Method 2 and any other value give null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoFieldTypes.ENUM, "", ProtoMessage3.class, "", "", "", ""};
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage3();
         case 4:
            return new ProtoMessageBuilder(0);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static ProtoMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Presence bits 0x4, 0x8 and 0x10 back hasCount, hasDuration and hasScore. No other bit is read
    * here.
    */
   public final boolean hasScore() {
      return (this.bitField0_ & 0x10) != 0;
   }

   public final boolean hasCount() {
      return (this.bitField0_ & 0x4) != 0;
   }

   public final boolean hasDuration() {
      return (this.bitField0_ & 0x8) != 0;
   }
   public final double getAmount() {
      return amount_;
   }
   public final ProtoList getItems() {
      return items_;
   }

   public final String getLabel() {
      return label_;
   }

   public final String getName() {
      return name_;
   }

   public final boolean getFlag() {
      return flag_;
   }

   // Maps the stored kind to its enum number; unknown values fall back to 1.
   public final int getKindNumber() {
      int kind;
      // Stored values 0 to 4 map to 1 to 5. So a stored 0 gives 1, the same result as an unknown
      // value.
      switch(kind_) {
         case 0:
            kind = 1;
            break;
         case 1:
            kind = 2;
            break;
         case 2:
            kind = 3;
            break;
         case 3:
            kind = 4;
            break;
         case 4:
            kind = 5;
            break;
         default:
            kind = 0;
      }
      return kind != 0 ? kind : 1;
   }
}
