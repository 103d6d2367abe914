/*
 * Maps EventType ordinals to small case numbers so a switch over EventType can index a plain int
 * array. Each of the three tables numbers its constants independently, and any constant a table
 * does not set keeps 0, which matches no case label.
 */
package unnamed;

/** Switch tables over {@link EventType} ordinals. */
public final class EventTypeSwitchMaps {
    /**
     * Only SYEV gets a case here (1); every other ordinal stays 0.
     */
    public static final int[] $SwitchMap$unnamed$EventType = new int[EventType.values().length];
    public static final int[] $SwitchMap$unnamed$EventType$;
    public static final int[] $SwitchMap$unnamed$EventType$$;

    static {
        $SwitchMap$unnamed$EventType[EventType.SYEV.ordinal()] = 1;
        // Sized from values(), so every constant has a slot even if it is never assigned.
        $SwitchMap$unnamed$EventType$ = new int[EventType.values().length];
        $SwitchMap$unnamed$EventType$[EventType.MESG.ordinal()] = 1;
        $SwitchMap$unnamed$EventType$[EventType.FILE.ordinal()] = 2;
        $SwitchMap$unnamed$EventType$[EventType.BRDM.ordinal()] = 3;
        $SwitchMap$unnamed$EventType$[EventType.ADMM.ordinal()] = 4;
        $SwitchMap$unnamed$EventType$[EventType.MEDI.ordinal()] = 5;
        $SwitchMap$unnamed$EventType$[EventType.FEDI.ordinal()] = 6;
        $SwitchMap$unnamed$EventType$[EventType.AEDI.ordinal()] = 7;
        $SwitchMap$unnamed$EventType$[EventType.MRCT.ordinal()] = 8;
        $SwitchMap$unnamed$EventType$[EventType.READ.ordinal()] = 9;
        $SwitchMap$unnamed$EventType$[EventType.DLVR.ordinal()] = 10;
        // SYEV is 11 in this table but 9 in the next, so a number means something only within its
        // own table.
        $SwitchMap$unnamed$EventType$[EventType.SYEV.ordinal()] = 11;
        $SwitchMap$unnamed$EventType$[EventType.DELM.ordinal()] = 12;
        $SwitchMap$unnamed$EventType$[EventType.MTHD.ordinal()] = 13;
        // Covers the same thirteen constants as the table above, but READ and DLVR come after
        // MTHD, so READ is 12 here against 9 above.
        $SwitchMap$unnamed$EventType$$ = new int[EventType.values().length];
        $SwitchMap$unnamed$EventType$$[EventType.MESG.ordinal()] = 1;
        $SwitchMap$unnamed$EventType$$[EventType.FILE.ordinal()] = 2;
        $SwitchMap$unnamed$EventType$$[EventType.BRDM.ordinal()] = 3;
        $SwitchMap$unnamed$EventType$$[EventType.ADMM.ordinal()] = 4;
        $SwitchMap$unnamed$EventType$$[EventType.MEDI.ordinal()] = 5;
        $SwitchMap$unnamed$EventType$$[EventType.FEDI.ordinal()] = 6;
        $SwitchMap$unnamed$EventType$$[EventType.AEDI.ordinal()] = 7;
        $SwitchMap$unnamed$EventType$$[EventType.MRCT.ordinal()] = 8;
        $SwitchMap$unnamed$EventType$$[EventType.SYEV.ordinal()] = 9;
        $SwitchMap$unnamed$EventType$$[EventType.DELM.ordinal()] = 10;
        $SwitchMap$unnamed$EventType$$[EventType.MTHD.ordinal()] = 11;
        $SwitchMap$unnamed$EventType$$[EventType.READ.ordinal()] = 12;
        $SwitchMap$unnamed$EventType$$[EventType.DLVR.ordinal()] = 13;
    }
}
