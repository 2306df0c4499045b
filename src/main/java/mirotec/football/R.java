package mirotec.football;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int checked=0x7f020001;
        public static final int football=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int logo=0x7f020004;
        public static final int play_menu=0x7f020005;
        public static final int play_menu_6=0x7f020006;
        public static final int player_reduced=0x7f020007;
        public static final int purple=0x7f020008;
        public static final int purple_select=0x7f020009;
        public static final int unchecked=0x7f02000a;
        public static final int mirotec_football=0x7f02000b;
        public static final int yellow=0x7f02000c;
        public static final int yellow_select=0x7f02000d;
    }
    public static final class id {
        public static final int Button=0x7f050001;
        public static final int textView1=0x7f050002;
        public static final int textView2=0x7f050003;
        public static final int webview=0x7f050000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int cheer=0x7f040000;
        public static final int click=0x7f040001;
        public static final int football_theme=0x7f040002;
        public static final int grunt=0x7f040003;
        public static final int hike=0x7f040004;
        public static final int kick=0x7f040005;
        public static final int lose=0x7f040006;
        public static final int pass=0x7f040007;
        public static final int run=0x7f040008;
        public static final int whistle=0x7f040009;
        public static final int win=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int sponsor=0x7f060001;
        public static final int mirotec=0x7f060002;
    }
}
