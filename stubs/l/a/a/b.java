// Stand-in for an audio recorder library's status listener (not the real library).
package l.a.a;

public class b {
    public void g() {}              // recording started

    public void h() {}              // recording stopped

    public void a(String message) {} // file save failed

    public void b(String path) {}    // WAV file saved
}
