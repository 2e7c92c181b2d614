// Stand-in for Kohii: Strategy, how many videos of a bucket may play at once.
package kohii.v1.core;

public abstract class Strategy {
    Strategy() {}

    abstract boolean single();

    public static final class SINGLE_PLAYER extends Strategy {
        public static final SINGLE_PLAYER INSTANCE = new SINGLE_PLAYER();

        private SINGLE_PLAYER() {}

        @Override
        boolean single() { return true; }
    }

    public static final class MULTI_PLAYER extends Strategy {
        public static final MULTI_PLAYER INSTANCE = new MULTI_PLAYER();

        private MULTI_PLAYER() {}

        @Override
        boolean single() { return false; }
    }
}
