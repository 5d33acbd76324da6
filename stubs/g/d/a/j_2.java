// Plain stand-in for an unidentified helper library's debug-mode switch (not the real library).
package g.d.a;

public class j_2 {
    static boolean debug;

    public static void g(boolean debug) {
        j_2.debug = debug;
    }
}
