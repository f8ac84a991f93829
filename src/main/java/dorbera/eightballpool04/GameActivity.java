package dorbera.eightballpool04;

/**
 * Opened from MAin2Activity's Game button; shows the same guide list as MainActivity.
 */
public class GameActivity extends MainActivity {
}
