package mm.unitysad;

import com.facebook.react.bridge.Callback;

/**
 * Callback that discards its arguments; the Unity banner manager passes it to initialize.
 */
final class UnityNoOpCallback implements Callback {
    @Override
    public void invoke(Object... args) {}
}
