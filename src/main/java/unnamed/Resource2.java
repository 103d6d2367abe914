/*
 * Carries a status with optional payload, message, error code and flag. The first constructor
 * stores a status and data with no message; the other two fix the status at 92 and record a code
 * and message, and the last also records a flag. equals, hashCode and toString use only status,
 * message and data, so two instances that differ only in code or flag compare equal and hash
 * alike.
 */
package unnamed;

import java.util.Objects;

public final class Resource2<T> {
    public T data;
    public Boolean flag;
    public Integer code;
    public final int status;
    public final String message;

    public Resource2(int status, Object data) {
        this.status = status;
        // Unchecked cast: the payload's type is not checked here, so a mismatch shows up only when
        // a caller uses data as T.
        this.data = (T) data;
        this.message = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj != null && getClass() == obj.getClass()) {
                Resource2 resource = (Resource2) obj;

                if (this.status == resource.status) {
                    if (!Objects.equals(resource.message, this.message)) {
                        return false;
                    } else {
                        T object = this.data;
                        Object object1 = resource.data;

                        if (object != null) {
                            return object.equals(object1);
                        } else {
                            return object1 == null;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, this.message, this.data);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("Resource{status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", message='");
        stringBuilder.append(this.message);
        stringBuilder.append('\'');
        stringBuilder.append(", data=");
        stringBuilder.append(this.data);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    public Resource2(Integer code, String message) {
        // Both code-and-message constructors set status to 92 and leave data null.
        this.status = 92;
        this.code = code;
        this.message = message;
    }

    public Resource2(Integer code, String message, Boolean flag) {
        this.status = 92;
        this.code = code;
        this.message = message;
        this.flag = flag;
    }
}
