package com.velvodor.fenster;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int scaleType = 2130969722;

        private attr() {
        }
    }

    public static final class color {
        public static int fen__default_bg = 2131100048;

        private color() {
        }
    }

    public static final class dimen {
        public static int fen__media_controller_bottom_margin = 2131165582;
        public static int fen__media_controller_button_height = 2131165583;
        public static int fen__media_controller_button_width = 2131165584;
        public static int fen__media_controller_seekbar_height = 2131165585;
        public static int fen__media_controller_seekbar_width = 2131165586;
        public static int fen__media_controller_text_size = 2131165587;
        public static int fen__media_controller_top_margin = 2131165588;
        public static int fen__padding_extra_large = 2131165589;
        public static int fen__padding_medium = 2131165590;
        public static int fen__padding_none = 2131165591;
        public static int fen__padding_small = 2131165592;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int fen__ic_action_bulb = 2131231327;
        public static int fen__ic_action_music_2 = 2131231328;

        private drawable() {
        }
    }

    public static final class id {
        public static int crop = 2131363011;
        public static int fen__media_controller_bottom_area = 2131363615;
        public static int fen__media_controller_brightness = 2131363616;
        public static int fen__media_controller_controls = 2131363617;
        public static int fen__media_controller_loading_view = 2131363618;
        public static int fen__media_controller_next = 2131363619;
        public static int fen__media_controller_pause = 2131363620;
        public static int fen__media_controller_previous = 2131363621;
        public static int fen__media_controller_progress = 2131363622;
        public static int fen__media_controller_time = 2131363623;
        public static int fen__media_controller_time_current = 2131363624;
        public static int fen__media_controller_volume = 2131363625;
        public static int fen__play_gesture_controller = 2131363626;
        public static int fen__play_gesture_horizontal_seekbar = 2131363627;
        public static int fen__play_gesture_vertical_seekbar = 2131363628;
        public static int fen__play_video_controller = 2131363629;
        public static int fen__play_video_loading = 2131363630;
        public static int fen__play_video_texture = 2131363631;
        public static int media_controller_bottom_root = 2131365072;
        public static int media_controller_controls_root = 2131365074;
        public static int media_controller_gestures_area = 2131365075;
        public static int media_controller_root = 2131365076;
        public static int media_controller_touch_root = 2131365077;
        public static int scaleToFit = 2131366761;

        private id() {
        }
    }

    public static final class layout {
        public static int fen__fragment_fenster_gesture = 2131558765;
        public static int fen__fragment_fenster_video = 2131558766;
        public static int fen__view_loading = 2131558767;
        public static int fen__view_media_controller = 2131558768;
        public static int fen__view_simple_media_controller = 2131558769;

        private layout() {
        }
    }

    public static final class string {
        public static int fen__app_name = 2131887362;
        public static int fen__play_error_message = 2131887363;
        public static int fen__play_progressive_error_message = 2131887364;

        private string() {
        }
    }

    public static final class style {
        public static int MediaButton = 2131951978;
        public static int MediaButton_Next = 2131951979;
        public static int MediaButton_Play = 2131951980;
        public static int MediaButton_Previous = 2131951981;
        public static int MediaText = 2131951982;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] FensterVideoView = {2130969722};
        public static int FensterVideoView_scaleType = 0;

        private styleable() {
        }
    }
}
