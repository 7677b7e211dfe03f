/*
 * Keeps the ten best scores in descending order, loading them at construction from private
 * preferences under keys score0 to score9, each defaulting to 0. isHighScore only tests a value,
 * while addScore inserts it in rank order, drops the lowest entry and rewrites all ten keys in one
 * commit.
 */
package com.talvovex.common;

import android.content.Context;
import android.content.SharedPreferences;

public class HighScores {
	private static final String PREFS_NAME = "highscore";
	private SharedPreferences prefs;
	public static final int MAX_SCORES = 10;
	private int[] scores;

	public HighScores(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		scores = new int[MAX_SCORES];
		for (int i=0; i < MAX_SCORES; i++) {
			scores[i] = prefs.getInt("score"+i, 0);
		}
	}
	
	public int getScore(int i) {
		return scores[i];
	}
	
	public boolean isHighScore(int newScore) {
		int newScorePos = 0;
	    for (newScorePos = 0; newScorePos < MAX_SCORES; newScorePos++) {
	    	// A strict comparison, so a score must beat some entry; when all ten are 0, a new
	    	// score of 0 returns false here.
	    	if (scores[newScorePos] < newScore) break;
	    }
	    
	    if (newScorePos == MAX_SCORES) return false;
	    else return true;
	}
	
	public boolean addScore(int newScore) {
		int newScorePos = 0;
	    for (newScorePos = 0; newScorePos < MAX_SCORES; newScorePos++) {
	    	// Unlike isHighScore this accepts ties and places the new score before equal ones:
	    	// with 50, 40, 30 at the top, adding 40 stops at index 1.
	    	if (scores[newScorePos] <= newScore) break;
	    }
	    
	    if (newScorePos == MAX_SCORES) return false;

	    // Shifting runs from the end down, so each value is copied before it is overwritten, and
	    // the old last entry is discarded.
	    for (int i = MAX_SCORES - 1; i > newScorePos; i--) {
	    	scores[i] = scores[i - 1];
	    }
	    scores[newScorePos] = newScore;

	    // Do the file output
	    SharedPreferences.Editor prefsEdit = prefs.edit();
	    for (int i = 0; i < MAX_SCORES; i++) {
	    	prefsEdit.putInt("score"+i, scores[i]);
	    }
	    prefsEdit.commit();
	    
	    return true;
	}
}
