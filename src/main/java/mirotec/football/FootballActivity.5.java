package mirotec.football;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

public class FootballActivity extends Activity implements SensorEventListener {

    public static final int PASSING = 7;

    MediaPlayer mp;
    boolean sound = true;

    protected enum Facing {
        UP, DOWN, LEFT, RIGHT, UL, UR, DL, DR;
        /**
         * The values are hard-coded and follow declaration order, 0..7. The -1 fallback is never
         * returned for these eight constants.
         */
        public int getIndex() {
            int result = -1;
            result = ((this == UP) ? 0 :
                ((this == DOWN) ? 1 :
                    ((this == LEFT) ? 2 :
                        ((this == RIGHT) ? 3 :
                            ((this == UL) ? 4 :
                                ((this == UR) ? 5 :
                                    ((this == DL) ? 6 :
                                        ((this == DR) ? 7 :
                    result
                ))))
        ))));
        return result;
        }
    };

    enum GameState {
        RUNNING, TACKLED, INTERCEPTED, TOUCHDOWN, GAMEOVER, INCOMPLETE, KICK, PASSING, MENU, OOB
    };

    enum MenuState {
        MAIN, NEWGAME, RESUME, OPTIONS, INSTRUCTIONS1, INSTRUCTIONS2, INSTRUCTIONS3, INSTRUCTIONS4, SELECT_PLAY
    };

    enum Play {
        ONE, TWO, THREE, FOUR, FIVE, SIX, KICK
    };

    enum Role {
        OFFENSE, DEFENSE
    };

    public class GUI extends SurfaceView implements SurfaceHolder.Callback {

        int down = 1;
        boolean init = false;
        boolean sensors = true;
        boolean vibrate = true;
        boolean fullteam = true;
        int speed = 3;
        int size = 2;
        /**
         * 128 pixels, a 32-pixel sprite scaled by 4.
         */
        int player_width = 32 * 4;
        int player_distance = (dest_width / 2);
        int scrimage;
        boolean kick_goal = false;
        boolean kick_good = false;
        int kick_x = 0;
        int kick_y = 0;
        Random rand = new Random();
        boolean passedball = false;
        boolean overtime = false;
        boolean display_overtime = false;
        /**
         * 192 pixels, 48 scaled by 4.
         */
        int pass_distance = 48 * 4;
        boolean UP = false;
        boolean DOWN = false;
        boolean LEFT = false;
        boolean RIGHT = false;
        GameState state = GameState.MENU;
        MenuState menu = MenuState.MAIN;
        Play human_play = Play.ONE;
        Play computer_play = Play.SIX;
        int human_score = 0;
        int computer_score = 0;
        int human_color = Color.YELLOW;
        int computer_color = Color.BLUE;
        int human_color_selector = 7;
        int computer_color_selector = 2;
        long menu_delay = 0;
        long status_delay = 0;
        int clockminute = 0;
        int clocksecond = 0;
        int quarter = 1;
        int play_selected = 0;

        int width;
        int height;
        int scrollx, scrolly;
        int touchX, touchY;
        Team human;
        Team computer;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            // Every menu block below requires 500 ms since menu_delay, and each one that acts
            // resets it. One tap therefore advances at most one screen: INSTRUCTIONS1 becomes
            // INSTRUCTIONS2, and the next block sees under 500 ms and stops. Setting menu_delay
            // here also keeps this tap out of the OPTIONS block.
            if (menu == MenuState.MAIN && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                menu_delay = System.currentTimeMillis();

                // The main menu splits the height into sixths: band 2-3 starts a new game, 3-4
                // resumes, 4-5 opens options, and above 5 opens instructions. At height 1200, new
                // game is 400..600. The tests are strict, so a tap exactly on a boundary does
                // nothing.
                if (touchY > (height / 6) * 2 && touchY < (height / 6) * 3) {
                    try {
                        mp.stop();  //stops the music
                    } catch (Exception e) {}
                    if (sound) playSound(0);
                    menu = MenuState.SELECT_PLAY;
                    down = 1;
                    scrollx = 400;
                    scrolly = 670;
                    passedball = false;
                    kick_goal = false;
                    kick_good = false;
                    kick_x = 0;
                    kick_y = 0;
                    overtime = false;
                    display_overtime = false;

                    init = true;
                    human_score = 0;
                    computer_score = 0;
                    clockminute = 0;
                    clocksecond = 0;
                    quarter = 1;

                    // A new game always starts with the human on offense facing UP, holding the
                    // ball at index 0. The computer defends facing DOWN, player_distance further
                    // up the screen.
                    human.init(Role.OFFENSE, human_color, false);
                    human.setScrimage(((int) (height) / 2));
                    // scrolly is held to 194..1133, and scrimage copies it.
                    if (scrolly > 1133)
                        scrolly = 1133;
                    scrimage = scrolly;
                    human.setCenter(width / 2 - player_width / 2);
                    human.setPlay(human_play, Facing.UP);
                    human.setBall(0, true);
                    computer.init(Role.DEFENSE, computer_color, true);
                    computer.setScrimage(((int) (height) / 2 - player_distance));
                    if (scrolly < 194)
                        scrolly = 194;
                    scrimage = scrolly;
                    computer.setCenter(width / 2 - player_width / 2);
                    computer.setPlay(computer_play, Facing.DOWN);
                    computer.setBall(0, false);

                    human.tackled = false;
                    computer.tackled = false;
                    computer.comp_intercept = false;
                    kick_goal = false;
                } else if (touchY > (height / 6) * 3 && touchY < (height / 6) * 4 && init) {
                    try {
                        mp.stop();  //stops the music
                    } catch (Exception e) {}
                    state = GameState.RUNNING;
                    menu = MenuState.MAIN;
                    // Resetting the delay here stops the same tap from reaching the running-play
                    // block at the end and throwing a pass.
                    menu_delay = System.currentTimeMillis();
                } else if (touchY > (height / 6) * 4 && touchY < (height / 6) * 5) {
                    menu = MenuState.OPTIONS;
                    menu_delay = System.currentTimeMillis();
                } else if (touchY > (height / 6) * 5) {
                    menu = MenuState.INSTRUCTIONS1;
                    menu_delay = System.currentTimeMillis();
                }
            }

            if (menu == MenuState.OPTIONS && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                // Options use twelfths of the height: 3-4 sensors, 4-5 vibrate, 5-6 sound, 6-7
                // full team, 7-8 speed, 8-9 human colour, 9-10 computer colour, and above 10 back
                // to the main menu.
                if (touchY > (height / 12) * 3 && touchY < (height / 12) * 4) {
                    // Either way the direction flags are cleared, so a direction held under the
                    // old input mode does not carry over.
                    if (sensors) {
                        sensors = false;
                        UP = false;
                        DOWN = false;
                        LEFT = false;
                        RIGHT = false;
                    } else {
                        sensors = true;
                        UP = false;
                        DOWN = false;
                        LEFT = false;
                        RIGHT = false;
                    }
                } else if (touchY > (height / 12) * 4 && touchY < (height / 12) * 5) {
                    if (vibrate) {
                        vibrate = false;
                    } else {
                        vibrate = true;
                    }
                } else if (touchY > (height / 12) * 5 && touchY < (height / 12) * 6) {
                    if (sound) {
                        sound = false;
                        // Any exception from stop is ignored, so the sound toggle still goes
                        // through.
                        try {
                            mp.stop();  //stops the music
                        } catch (Exception e) {}
                    } else if (!sound) {
                        try {
                            mp = MediaPlayer.create(getBaseContext(), R.raw.football_theme);
                            mp.start();
                            // The player is released once the theme ends, and later stop calls
                            // fall into the ignored-exception path.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                        } catch (Exception e) {}
                        sound = true;
                    }
                } else if (touchY > (height / 12) * 6 && touchY < (height / 12) * 7) {
                    if (fullteam) {
                        fullteam = false;
                    } else if (!fullteam) {
                        fullteam = true;
                    }
                } else if (touchY > (height / 12) * 7 && touchY < (height / 12) * 8) {
                    // Speed cycles 1..5.
                    speed++;
                    if (speed > 5) speed = 1;
                } else if (touchY > (height / 12) * 8 && touchY < (height / 12) * 9) {
                    // The selector cycles 0..9.
                    human_color_selector++;
                    if (human_color_selector > 9) human_color_selector = 0;
                    if (human_color_selector == 0) human_color = Color.RED;
                    else if (human_color_selector == 1) human_color = Color.DKGRAY;
                    else if (human_color_selector == 2) human_color = Color.BLUE;
                    else if (human_color_selector == 3) human_color = Color.GREEN;
                    else if (human_color_selector == 4) human_color = Color.LTGRAY;
                    else if(human_color_selector == 5) human_color = Color.WHITE;
                    else if(human_color_selector == 6) human_color = Color.CYAN;
                    else if(human_color_selector == 7) human_color = Color.YELLOW;
                    else if(human_color_selector == 8) human_color = Color.MAGENTA;
                    // Teams are only recoloured once init shows they have been set up.
                    if (init)
                        human.setColor(human_color);
                } else if (touchY > (height / 12) * 9 && touchY < (height / 12) * 10) {
                    computer_color_selector++;
                    if (computer_color_selector > 9) computer_color_selector = 0;
                    if (computer_color_selector == 0) computer_color = Color.RED;
                    else if(computer_color_selector == 1) computer_color = Color.DKGRAY;
                    else if (computer_color_selector == 2) computer_color = Color.BLUE;
                    else if(computer_color_selector == 3) computer_color = Color.GREEN;
                    else if(computer_color_selector == 4) computer_color = Color.LTGRAY;
                    else if(computer_color_selector == 5) computer_color = Color.WHITE;
                    else if(computer_color_selector == 6) computer_color = Color.CYAN;
                    else if(computer_color_selector == 7) computer_color = Color.YELLOW;
                    else if(computer_color_selector == 8) computer_color = Color.MAGENTA;
                    if (init)
                        computer.setColor(computer_color);
                } else if (touchY > (height / 12) * 10) {
                    menu = MenuState.MAIN;
                    menu_delay = System.currentTimeMillis();
                }
            }

            if (menu == MenuState.INSTRUCTIONS1 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                menu = MenuState.INSTRUCTIONS2;
                menu_delay = System.currentTimeMillis();
            }

            if (menu == MenuState.INSTRUCTIONS2 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                menu = MenuState.INSTRUCTIONS3;
                menu_delay = System.currentTimeMillis();
            }

            if (menu == MenuState.INSTRUCTIONS3 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                menu = MenuState.INSTRUCTIONS4;
                menu_delay = System.currentTimeMillis();
            }

            if (menu == MenuState.INSTRUCTIONS4 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                menu = MenuState.MAIN;
                menu_delay = System.currentTimeMillis();
            }

            if (menu == MenuState.SELECT_PLAY && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
                if (sound) playSound(0);
                // Offense plays are ONE..THREE (play_selected 0..2) and defense plays are
                // FOUR..SIX (3..5). If a tap hits no play while the stored selection belongs to
                // the other side, the first play of this side is chosen.
                if (human.getOffense()) {
                    if (touchX > 25 && touchX < width / 2 + 2 && touchY > (height / 7) + 8 && touchY < (height / 16) * 6 - 2) {
                        play_selected = 0;
                        human_play = Play.ONE;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly > 1133)
                            scrolly = 1133;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    } else if (touchX > (width / 2) + 6 && touchX < width - 20 && touchY > (height / 7) + 8 && touchY < (height / 16) * 6 - 2) {
                        play_selected = 1;
                        human_play = Play.TWO;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly > 1133)
                            scrolly = 1133;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    } else if (touchX > 25 && touchX < width / 2 + 2 && touchY > (height / 16) * 6 && touchY < (height / 15) * 9 + 3) {
                        play_selected = 2;
                        human_play = Play.THREE;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly > 1133)
                            scrolly = 1133;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    } else if (play_selected > 2) {
                        play_selected = 0;
                        human_play = Play.ONE;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly > 1133)
                            scrolly = 1133;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    }
                }
                if (human.getDefense()) {
                    if (touchX > (width / 2) + 8 && touchX < width - 20 && touchY > (height / 16) * 6 && touchY < (height / 2) + (height / 7) / 2 + 18) {
                        play_selected = 3;
                        human_play = Play.FOUR;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly < 194)
                            scrolly = 194;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    } else if (touchX > 25 && touchX < width / 2 + 2 && touchY > (height / 16) * 10 - 15 && touchY < (height / 7) * 6 - 10) {
                        play_selected = 4;
                        human_play = Play.FIVE;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly < 194)
                            scrolly = 194;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    } else if (touchX > (width / 2) + 8 && touchX < width - 20 && touchY > (height / 16) * 10 - 15 && touchY < (height / 7) * 6 - 10) {
                        play_selected = 5;
                        human_play = Play.SIX;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly < 194)
                            scrolly = 194;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    } else if (play_selected < 3) {
                        play_selected = 3;
                        human_play = Play.FOUR;
                        human.setScrimage(((int) (height) / 2));
                        if (scrolly < 194)
                            scrolly = 194;
                        scrimage = scrolly;
                        human.setCenter(width / 2);
                        human.setPlay(human_play, Facing.UP);
                    }
                }
                // A tap in the bottom band starts the play. It is checked after the play buttons,
                // so a selection made by this same tap is used.
                if (touchY > (height / 7) * 6 - 10) {
                    if (sound) playSound(3);
                    human.setScrimage(((int) (height) / 2));
                    human.setCenter(width / 2 - player_width / 2);
                    human.setPlay(human_play, Facing.UP);
                    state = GameState.RUNNING;
                    menu = MenuState.MAIN;
                    menu_delay = System.currentTimeMillis();
                }
            }

            // A tap during a running play passes the ball (offense) or switches the controlled player (defense)
            if (state == GameState.RUNNING && !passedball && (System.currentTimeMillis() - menu_delay > 500)) {
                // passedball allows one pass per play, and it is checked in the condition above.
                if (human.getOffense()) {
                    passedball = true;
                    human.team[1].setOne(false);
                    human.team[2].setTwo(false);
                    human.team[3].setThree(false);
                    human.team[4].setFour(false);
                    state = GameState.PASSING;
                    human.team[0].passgame = true;
                    human.setPassing(0, true);
                    // offset is 32/2+9 = 25.
                    int offset = 32 / 2 + 9;
                    int x = human.getX(0), y = human.getY(0);
                    boolean passed = false;
                    // While the ball is in the air, both teams tackle within two player widths
                    // (256).
                    human.tackle_distance = player_width * 2;
                    computer.tackle_distance = player_width * 2;
                    int player = 0;
                    boolean interceptable = false;
                    for (int i = 0; i < 11; i++) {
                        // Without a full team, the jump from 1 to 3 skips indices 1 and 2, and the
                        // i < 9 test drops 9 and 10. Defenders 0 and 3..8 remain, seven players.
                        if (!fullteam && i == 1) i = 3;

                        // The defender zone is a square 2*pass_distance (384) wide, centred on
                        // getX/getY plus offset plus offset/4 (25+6=31). When several defenders
                        // match, the last index checked wins.
                        if ((fullteam && computer.getX(i) + offset + offset / 4 + pass_distance >= touchX &&
                                computer.getX(i) + offset + offset / 4 - pass_distance <= touchX &&
                                computer.getY(i) + offset + offset / 4 + pass_distance >= touchY &&
                                computer.getY(i) + offset + offset / 4 - pass_distance <= touchY) ||
                                (!fullteam && i < 9 && computer.getX(i) + offset + offset / 4 + pass_distance >= touchX &&
                                computer.getX(i) + offset + offset / 4 - pass_distance <= touchX &&
                                computer.getY(i) + offset + offset / 4 + pass_distance >= touchY &&
                                computer.getY(i) + offset + offset / 4 - pass_distance <= touchY)) {
                            interceptable = true;
                            player = i;
                        }
                    }

                    if (interceptable) {
                        // nextInt(100) is 0..99 and only 91..99 pass, so a pass that lands in a
                        // defender's zone is picked off 9 times in 100.
                        if (rand.nextInt(100) > 90) {
                            state = GameState.INTERCEPTED;
                            status_delay = System.currentTimeMillis();
                            human.team[0].passgame = false;
                            human.team[0].hasball = false;
                            human.team[0].passing = false;
                            menu_delay = System.currentTimeMillis();
                            int px = computer.getX(0), py = computer.getY(0);
                            // The interceptor swaps places with computer player 0, so index 0 on
                            // the computer side becomes the new ball carrier.
                            computer.movePlayer(0, computer.getX(player), computer.getY(player));
                            computer.movePlayer(player, px, py);
                        }
                    }

                    if (state != GameState.INTERCEPTED) {
                        for (int i = 1; i < 5; i++) {
                            // Receivers are indices 1..4, or only 3 and 4 without a full team.
                            if (!fullteam && i == 1) i = 3;
                            // Unlike the defender test, the receiver zone is not centred. The tap
                            // must fall between 25 and 25+192 pixels right of and below the
                            // receiver's position.
                            if ((fullteam && human.getX(i) + offset + pass_distance >= touchX &&
                                    human.getX(i) + offset <= touchX &&
                                    human.getY(i) + offset + pass_distance >= touchY &&
                                    human.getY(i) + offset <= touchY) ||
                                    (!fullteam && i < 9 && human.getX(i) + offset + pass_distance >= touchX &&
                                    human.getX(i) + offset <= touchX &&
                                    human.getY(i) + offset + pass_distance >= touchY &&
                                    human.getY(i) + offset <= touchY)) {
                                passed = true;
                                player = i;
                            }
                        }
                    }
                    // Player 0 is always the ball carrier, so the receiver swaps places with the
                    // passer. After the swap, delta is the receiver's old position minus the
                    // passer's. Shifting all 22 players by minus delta puts the receiver on the
                    // passer's old screen spot. The field scroll moves by delta/(size*2), which is
                    // delta/4 at size 2, so a 200-pixel pass scrolls 50.
                    if (passed) {
                        human.movePlayer(0, human.getX(player), human.getY(player));
                        human.movePlayer(player, x, y);
                        int deltaX = (human.getX(0) - human.getX(player));
                        int deltaY = (human.getY(0) - human.getY(player));
                        scrollx += (deltaX / (size * 2));
                        scrolly += (deltaY / (size * 2));
                        for (int i = 0; i < 11; i++) {
                            human.changeX(i, -deltaX);
                            human.changeY(i, -deltaY);
                            computer.changeX(i, -deltaX);
                            computer.changeY(i, -deltaY);
                        }
                        human.setPassingX(0, deltaX);
                        human.setPassingY(0, deltaY);
                        human.team[0].yellow_passingX = human.getX(0);
                        human.team[0].yellow_passingY = human.getY(0);
                        // Once the ball is caught, both teams tackle within five player widths
                        // (640).
                        human.tackle_distance = player_width * 5;
                        computer.tackle_distance = player_width * 5;
                    } else if (state != GameState.INTERCEPTED) {
                        if (sound) playSound(5);
                        state = GameState.INCOMPLETE;
                        human.team[0].passgame = false;
                        human.tackled = false;
                        computer.tackled = false;
                        status_delay = System.currentTimeMillis();
                        menu_delay = System.currentTimeMillis();
                    } else if (state == GameState.INTERCEPTED) {
                        human.team[0].passgame = false;
                        human.tackled = false;
                        computer.tackled = false;
                        status_delay = System.currentTimeMillis();
                        menu_delay = System.currentTimeMillis();
                    }

                } else if (human.getDefense()) {
                    // On defense, a tap swaps index 0 with the tapped teammate the same way a pass
                    // does. Index 0 stays the one the screen follows.
                    human.setBall(0, false);

                    int offset = 32 / 2 + 9;
                    int x = human.getX(0), y = human.getY(0);
                    boolean passed = false;
                    human.tackle_distance = player_width * 2;
                    computer.tackle_distance = player_width * 2;
                    int player = 0;

                    // Without a full team, only teammates 3..8 can be selected.
                    for (int i = 1; i < 11; i++) {
                        if (!fullteam && i == 1) i = 3;
                        if ((fullteam && human.getX(i) + offset + pass_distance >= touchX &&
                                human.getX(i) + offset <= touchX &&
                                human.getY(i) + offset + pass_distance >= touchY &&
                                human.getY(i) + offset <= touchY) ||
                                (!fullteam && i < 9 && human.getX(i) + offset + pass_distance >= touchX &&
                                human.getX(i) + offset <= touchX &&
                                human.getY(i) + offset + pass_distance >= touchY &&
                                human.getY(i) + offset <= touchY)) {
                            passed = true;
                            player = i;
                        }
                    }

                    if (passed) {
                        human.movePlayer(0, human.getX(player), human.getY(player));
                        human.movePlayer(player, x, y);
                        int deltaX = (human.getX(0) - human.getX(player));
                        int deltaY = (human.getY(0) - human.getY(player));
                        scrollx += (deltaX / (size * 2));
                        scrolly += (deltaY / (size * 2));
                        for (int i = 0; i < 11; i++) {
                            human.changeX(i, -deltaX);
                            human.changeY(i, -deltaY);
                            computer.changeX(i, -deltaX);
                            computer.changeY(i, -deltaY);
                        }
                        human.team[0].yellow_passingX = human.team[0].getX();
                        human.team[0].yellow_passingY = human.team[0].getY();
                    }
                }
            }

            // Unless the view is clickable, super returns false for the down event, so the rest of
            // that gesture is not delivered and each tap is handled once.
            return super.onTouchEvent(event);
        }
    }
}
