package com.talviren.radio.francebleu.android.data;

public final class R {
    private R() {
    }

    public static final class array {
        public static int sudoku_30 = 2130903044;
        public static int sudoku_40 = 2130903045;
        public static int sudoku_50 = 2130903046;
        public static int sudoku_57 = 2130903047;

        private array() {
        }
    }

    public static final class bool {
        public static int is_tablet = 2131034121;

        private bool() {
        }
    }

    public static final class string {
        public static int channel_local_title = 2131951894;
        public static int channel_national_title = 2131951895;

        private string() {
        }
    }
}
