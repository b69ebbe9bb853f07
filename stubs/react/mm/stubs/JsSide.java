/*
 * Stands in for React Native's JS side, which a JVM can't run: a CatalystInstance whose
 * RCTDeviceEventEmitter and RCTEventEmitter record each event JS would receive, in order.
 */
package mm.stubs;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.doReturn;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.List;

public final class JsSide {

    /** One event: a device event has viewTag -1, a view's event the view's tag. */
    public static final class Event {
        public final int viewTag;
        public final String name;
        public final ReadableMap data;

        Event(int viewTag, String name, ReadableMap data) {
            this.viewTag = viewTag;
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            return (viewTag < 0 ? "" : "view " + viewTag + " ") + name + " " + data;
        }
    }

    public final List<Event> events = new ArrayList<>();
    /**
     * RETURNS_MOCKS makes every other call, including getJSModule for other modules, answer with
     * an inert mock or an empty value, where a running CatalystInstance reaches JS.
     */
    public final CatalystInstance instance = mock(CatalystInstance.class, RETURNS_MOCKS);

    public JsSide() {
        RCTDeviceEventEmitter deviceEvents =
                (name, data) -> events.add(new Event(-1, name, (ReadableMap) data));
        RCTEventEmitter viewEvents = new RCTEventEmitter() {
            @Override
            public void receiveEvent(int targetTag, String eventName, WritableMap event) {
                events.add(new Event(targetTag, eventName, event));
            }

            @Override
            public void receiveTouches(String eventName, WritableArray touches,
                    WritableArray changedIndices) {
            }
        };
        doReturn(deviceEvents).when(instance).getJSModule(RCTDeviceEventEmitter.class);
        doReturn(viewEvents).when(instance).getJSModule(RCTEventEmitter.class);
    }
}
