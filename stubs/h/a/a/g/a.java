// Stand-in for an Rx-style library's observer base class (not the real library).
package h.a.a.g;

public abstract class a<T> {
    public abstract void d(T value);

    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}
