/*
 * Stands in for React Native's native maps, which a JVM can't load: a Robolectric shadow whose
 * Arguments.createMap() gives React Native's own JavaOnlyMap.
 */
package mm.stubs;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Arguments.class)
public class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
        // Returns a JavaOnlyMap, where Arguments.createMap gives a native WritableNativeMap.
        return new JavaOnlyMap();
    }
}
