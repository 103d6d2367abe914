package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConfettiConfig {
    public boolean fadeOut = false;
    public long timeToLive = 2000L;
    public final boolean rotate;
    public final boolean accelerate;

    public ConfettiConfig() {
        this(0);
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ConfettiConfig(fadeOut=").append(this.fadeOut)
                .append(", timeToLive=").append(this.timeToLive).append(", rotate=").append(this.rotate)
                .append(", accelerate="), this.accelerate, ')');
    }

    /**
     * The int argument is ignored; every instance starts with rotate and accelerate true, fadeOut
     * false and timeToLive 2000.
     */
    public ConfettiConfig(int i) {
        this.rotate = true;
        this.accelerate = true;
    }

    @Override
    public final int hashCode() {
        int j = this.fadeOut ? 1 : 0;
        // The long is folded to int by XOR of its high and low halves; with the defaults (false,
        // 2000, true, true) this gives ((0*31+2000)*31+1)*31+1 = 1922032.
        return ((j * 31 + (int) (this.timeToLive ^ (this.timeToLive >>> 32))) * 31 + (this.rotate ? 1 : 0)) * 31 + (this.accelerate ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfettiConfig)) {
            return false;
        }
        ConfettiConfig localConfettiConfig = (ConfettiConfig) obj;
        if (this.fadeOut != localConfettiConfig.fadeOut) {
            return false;
        }
        if (this.timeToLive != localConfettiConfig.timeToLive) {
            return false;
        }
        if (this.rotate != localConfettiConfig.rotate) {
            return false;
        }
        // Equal exactly when all four fields match, keeping equals consistent with hashCode.
        return this.accelerate == localConfettiConfig.accelerate;
    }
}
