package com.vallelia.ajio.ondemand.youtube;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int default_video_view = 2113994752;
    public static int main_frame = 2113994753;
    public static int toolbar = 2113994754;
    public static int youtubeplayerview = 2113994755;
  }

  public static final class layout {
    private layout() {
    }

    public static int youplayer_activity = 2114060288;
  }

  public static final class string {
    private string() {
    }

    public static int action_bar_demo_name = 2114125824;
    public static int actionbar_tutorial = 2114125825;
    public static int autoplay = 2114125826;
    public static int chromeless = 2114125827;
    public static int def = 2114125828;
    public static int demo_select = 2114125829;
    public static int enter_fullscreen = 2114125830;
    public static int error_player = 2114125831;
    public static int error_thumbnail_view = 2114125832;
    public static int fragment_demo_name = 2114125833;
    public static int fullscreen_demo_name = 2114125834;
    public static int fullscreen_tutorial = 2114125835;
    public static int intent_disabled = 2114125836;
    public static int intent_select = 2114125837;
    public static int intents_demo_name = 2114125838;
    public static int landscape_fullscreen = 2114125839;
    public static int lightbox_mode = 2114125840;
    public static int list_item_disabled = 2114125841;
    public static int minimal = 2114125842;
    public static int pause = 2114125843;
    public static int play = 2114125844;
    public static int play_playlist = 2114125845;
    public static int play_video = 2114125846;
    public static int play_video_list = 2114125847;
    public static int player_controls_demo_name = 2114125848;
    public static int player_style = 2114125849;
    public static int playerfragment_text = 2114125850;
    public static int playerview_demo_name = 2114125851;
    public static int playerview_text = 2114125852;
    public static int seconds = 2114125853;
    public static int skip_to = 2114125854;
    public static int some_demos_disabled = 2114125855;
    public static int standalone_player_demo_name = 2114125856;
    public static int start_index = 2114125857;
    public static int start_time = 2114125858;
    public static int videolist_demo_name = 2114125859;
    public static int videowall_demo_name = 2114125860;
    public static int youtube_api_demo = 2114125861;
    public static int youtube_currently_installed = 2114125862;
    public static int youtube_not_installed = 2114125863;
  }
}
