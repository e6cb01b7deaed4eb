package com.game.cache;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int icon = 2131165493;
        public static final int info = 2131165502;
        public static final int scrollView = 2131165697;
        public static final int title = 2131165730;
    }
}
