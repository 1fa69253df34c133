// Stand-in for the B4A runtime's class-module base (outside code, written from this app's call sites).
package anywheresoftware.b4a;

public interface B4AClass {
    /** Base of every class module: holds the module's BA. */
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public BA getActivityBA() {
            if (ba == null || ba.sharedProcessBA.activityBA == null)
                return null;
            return ba.sharedProcessBA.activityBA.get();
        }
    }
}
