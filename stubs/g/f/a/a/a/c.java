// Stand-in for a cloud speech SDK's flash-recognition listener (not the real SDK).
package g.f.a.a.a;

public interface c {
    void c(b recognizer, String result, Exception exception);
}
