// Stand-in for the unserved androidx data-binding runtime: an Observable (from the served databinding-common)
// that tells its property callbacks, kept in the served CallbackRegistry, when notifyPropertyChanged is called.
package androidx.databinding;

public class BaseObservable implements Observable {
    /** Made on the first callback; not serialized with subclasses such as the app's User. */
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> listeners;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (listeners == null) {
            listeners = new CallbackRegistry<OnPropertyChangedCallback, Observable, Void>(
                    new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                        @Override
                        public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender,
                                int fieldId, Void unused) {
                            callback.onPropertyChanged(sender, fieldId);
                        }
                    });
        }
        listeners.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (listeners != null) {
            listeners.remove(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> current;
        synchronized (this) {
            current = listeners;
        }
        if (current != null) {
            current.notifyCallbacks(this, fieldId, null);
        }
    }
}
