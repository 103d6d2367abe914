/*
 * Converts Java arrays, both Class arrays and generic array types, to and from a streamed array
 * form by handing each element to an element adapter. The static factory accepts only array types,
 * resolves the component's adapter through the supplied gson object, and builds one adapter per
 * array type. Writing walks the array reflectively. Reading buffers the elements in a list and
 * then copies them into a new array of the component class.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ArrayTypeAdapter<E> extends in7<Object> {
    public static final jn7 FACTORY = new jn7() {
        @Override
        public final <T> in7<T> yUlEn2vg80(tx1 gson, kp7<T> typeToken) {
            Type type = typeToken.vZAIUmffYj;
            boolean isGenericArray = type instanceof GenericArrayType;
            // Anything that is neither a generic array type nor an array Class, for example
            // String, makes this factory return null and decline the type.
            if (!isGenericArray && (!(type instanceof Class) || !((Class) type).isArray())) {
                return null;
            }
            Type componentType;
            if (isGenericArray) {
                componentType = ((GenericArrayType) type).getGenericComponentType();
            } else {
                componentType = ((Class) type).getComponentType();
            }
            in7 componentTypeAdapter = gson.F8qdfC7KDZ(new kp7<>(componentType));
            return new ArrayTypeAdapter(gson, componentTypeAdapter, yUlEn2vg80.iQYRwilBue(componentType));
        }
    };
    public final Class<E> componentType;
    public final kn7<E> elementTypeAdapter;

    public ArrayTypeAdapter(tx1 gson, in7<E> typeAdapter, Class<E> cls) {
        this.elementTypeAdapter = new kn7<>(gson, typeAdapter, cls);
        this.componentType = cls;
    }

    @Override
    public final void vZAIUmffYj(l43 writer, Object obj) throws IOException {
        if (obj == null) {
            writer.iHpaCElOfe();
            return;
        }
        writer.F8qdfC7KDZ();
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementTypeAdapter.vZAIUmffYj(writer, Array.get(obj, i));
        }
        writer.vLskkcEOI2();
    }

    @Override
    public final Object yUlEn2vg80(r33 reader) throws IOException {
        if (reader.gtsFrwsFs6() == u33.NULL) {
            reader.MFOf3lbUZd();
            return null;
        }
        ArrayList arrayList = new ArrayList();
        reader.vZAIUmffYj();
        while (reader.uYAamOe9D4()) {
            arrayList.add(this.elementTypeAdapter.yUlEn2vg80(reader));
        }
        reader.vLskkcEOI2();
        int size = arrayList.size();
        // Worked case: reading [1,2,3] with component int.class buffers three Integer values,
        // allocates an int[3], and Array.set unboxes each one. An empty input array yields a
        // zero-length array, not null.
        Object newInstance = Array.newInstance(this.componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(newInstance, i, arrayList.get(i));
        }
        return newInstance;
    }
}
