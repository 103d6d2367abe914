/*
 * Builds the ordered array of stream extractors to try for one media source. The type index
 * derived from the response headers goes first, then the one derived from the URI, then every
 * remaining index in defaultOrder, so each index is added at most once. addExtractor turns an
 * index into zero, one or two extractor instances. Indices 4 and 15 are built reflectively through
 * an ExtensionLoader, which returns null once its class lookup has failed.
 */
package unnamed;

import android.net.Uri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultExtractorsFactory implements ExtractorsFactory2 {
    /**
     * Sixteen entries covering 0 to 16 except 13, which addExtractor maps to nothing anyway.
     */
    public static final int[] defaultOrder = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};
    /**
     * Static, so a recorded class-lookup failure is shared by all factory instances for the life
     * of the class.
     */
    public static final ExtensionLoader firstLoader = new ExtensionLoader(new KindDispatcher(5));
    public static final ExtensionLoader secondLoader = new ExtensionLoader(new TypedDispatcher(6));

    public static final class ExtensionLoader {
        public final ConstructorProvider constructorProvider;
        /**
         * Doubles as the lock that serialises constructor lookups; once set it is never cleared.
         */
        public final AtomicBoolean loadFailed;

        public ExtensionLoader(ConstructorProvider constructorProvider) {
            this.constructorProvider = constructorProvider;
            this.loadFailed = new AtomicBoolean(false);
        }

        public final StreamExtractor createInstance(Object... objArr) {
            Constructor constructor = null;
            // While no failure is recorded, the constructor is looked up again on every call;
            // nothing caches it.
            synchronized (this.loadFailed) {
                if (!this.loadFailed.get()) {
                    try {
                        constructor = this.constructorProvider.getConstructor2();
                    } catch (ClassNotFoundException e) {
                        this.loadFailed.set(true);
                    } catch (Exception e2) {
                        throw new RuntimeException("Error instantiating extension", e2);
                    }
                }
            }
            if (constructor == null) {
                return null;
            }
            try {
                // Instantiation runs outside the lock. objArr holds the constructor arguments: one
                // boxed 0 for the first loader and none for the second.
                return (StreamExtractor) constructor.newInstance(objArr);
            } catch (Exception e3) {
                throw new IllegalStateException("Unexpected error creating extractor", e3);
            }
        }

        public interface ConstructorProvider {
            Constructor<? extends StreamExtractor> getConstructor2() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException;
        }
    }

    /**
     * Index 8 adds two extractors; 13 and unknown indices add none. Index 4 substitutes
     * FallbackExtractor when its loader yields null, while 15 adds nothing in that case.
     */
    public static void addExtractor(int i, ArrayList<StreamExtractor> arrayList) {
        switch (i) {
            case 0:
                arrayList.add(new Extractor0());
                break;
            case 1:
                arrayList.add(new DefaultExtractor());
                break;
            case 2:
                arrayList.add(new Extractor2(0));
                break;
            case 3:
                arrayList.add(new Extractor3());
                break;
            case 4:
                StreamExtractor streamExtractorCreateInstance = firstLoader.createInstance(0);
                if (streamExtractorCreateInstance != null) {
                    arrayList.add(streamExtractorCreateInstance);
                    break;
                } else {
                    arrayList.add(new FallbackExtractor());
                    break;
                }
            case 5:
                arrayList.add(new FlvExtractor());
                break;
            case 6:
                arrayList.add(new Extractor6());
                break;
            case 7:
                arrayList.add(new Extractor7(0));
                break;
            case 8:
                arrayList.add(new Extractor8());
                arrayList.add(new Extractor8Alt(0));
                break;
            case 9:
                arrayList.add(new Extractor9());
                break;
            case 10:
                arrayList.add(new Extractor10());
                break;
            case 11:
                arrayList.add(new Extractor11());
                break;
            case 12:
                arrayList.add(new Extractor12());
                break;
            case 13:
            default:
                break;
            case 14:
                arrayList.add(new Extractor14());
                break;
            case 15:
                StreamExtractor streamExtractorCreateInstance2 = secondLoader.createInstance(new Object[0]);
                if (streamExtractorCreateInstance2 != null) {
                    arrayList.add(streamExtractorCreateInstance2);
                    break;
                } else {
                    break;
                }
            case 16:
                arrayList.add(new Extractor16());
                break;
        }
    }

    @Override
    public final synchronized StreamExtractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        int headerTypeIndex;
        int[] iArr = defaultOrder;
        ArrayList arrayList = new ArrayList(16);
        headerTypeIndex = BoxingUtils.getHeaderTypeIndex(map);
        // -1 means the headers gave no type.
        if (headerTypeIndex != -1) {
            addExtractor(headerTypeIndex, arrayList);
        }
        int uriTypeIndex = BoxingUtils.getUriTypeIndex(uri);
        // Skipping a URI type equal to the header type keeps that extractor from being added
        // twice.
        if (uriTypeIndex != -1 && uriTypeIndex != headerTypeIndex) {
            addExtractor(uriTypeIndex, arrayList);
        }
        // Example: header type 8 and URI type 3 give 8's two extractors, then 3, then 5, 4, 12,
        // 10, 9, and so on, skipping 8 and 3.
        for (int i : iArr) {
            if (i != headerTypeIndex && i != uriTypeIndex) {
                addExtractor(i, arrayList);
            }
        }
        return (StreamExtractor[]) arrayList.toArray(new StreamExtractor[arrayList.size()]);
    }
}
