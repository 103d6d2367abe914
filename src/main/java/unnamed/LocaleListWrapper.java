/*
 * Adapts an android.os.LocaleList to LocaleListInterface by forwarding every query to the wrapped
 * list. equals compares the other side's wrapped object with this list, so two wrappers around
 * equal lists are equal.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {

    public final LocaleList localeList;

    /**
     * The argument is cast here, so an object that is not a LocaleList fails at construction
     * rather than on first use.
     */
    public LocaleListWrapper(Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return ObjectUtil.equals(((LocaleListInterface) obj).getWrappedObject(), localeList);
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public int size() {
        return localeList.size();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }

    @Override
    public String getLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public Object getWrappedObject() {
        return localeList;
    }
}
