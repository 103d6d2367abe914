/*
 * Gives Map.Entry subclasses value-based equals and hashCode, a key=value toString, and a setValue
 * that always refuses.
 */
package unnamed;

import java.util.Map;

/** 映射条目基类 */
public abstract class EntryBase<K, V> implements Map.Entry<K, V> {
  @Override
  public boolean equals(Object o) {
    if (o instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) o;
      return CoroutineLauncher.equal(getKey(), that.getKey())
          && CoroutineLauncher.equal(getValue(), that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    K k = getKey();
    V v = getValue();
    // XOR of both hashes, with null counted as 0; this matches equals, so equal entries hash
    // alike.
    return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
  }

  @Override
  /** 返回“键=值”的字符串。 */
  public final String toString() {
    String key = String.valueOf(getKey());
    String value = String.valueOf(getValue());
    // The extra 1 is for "="; key "a" and value "bc" give a length of 4.
    int keyLength = key.length() + 1;
    return StringUtil.concat(value.length() + keyLength, key, "=", value);
  }

  /** 抛出{@link UnsupportedOperationException}。 */
  @Override
  public V setValue(V value) {
    throw new UnsupportedOperationException();
  }
}
