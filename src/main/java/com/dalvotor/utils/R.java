package com.dalvotor.utils;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int bottom = 2131165197;
        public static final int end = 2131165218;
        public static final int left = 2131165506;
        public static final int none = 2131165549;
        public static final int right = 2131165689;
        public static final int start = 2131165714;
        public static final int top = 2131165732;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131296256;
    }
}
