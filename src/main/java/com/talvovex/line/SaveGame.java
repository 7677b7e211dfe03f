/*
 * Persists game data in the private SharedPreferences file "savegame". Named saves live in
 * numbered slots, with keys name_i, score_i and table_i, and save_index holds the count; slots
 * start at 1. A separate current-game slot keeps score, table and the hassavegame flag. A
 * first_play flag is stored as well. Boards are stored as the tile index of each piece, read row
 * by row, with a comma after each index. Every writer commits its editor before returning.
 */
package com.talvovex.line;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvovex.line.board.Piece;

public class SaveGame {

	private static final String PREFS_NAME = "savegame";
	private SharedPreferences prefs;
	/**
	 * mo game va doc preference
	 */
	public SaveGame(Context context) {
		prefs = context
				.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	/**
	 * Trả về tên game đã lưu
	 * @param i là chỉ số trong danh sách save game
	 */
	private String getName(int i) {
		return prefs.getString("name_" + i, null);
	}
	/**
	 * Trả về điểm game đã lưu
	 */
	public int getScore(int i) {
		return prefs.getInt("score_" + i, 0);
	}
	/**
	 * Tạo 1 savegame
	 * @param name : Tên báo lưu
	 * @param tiles : table
	 * @param score: điểm
	 */
	public void saveGame(String name, Piece[][] tiles, int score) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[0].length; j++) {
				// Serialises row-major, using the first row's length for every row. For example, a
				// 2x2 board with tiles 1,0 / 3,8 becomes "1,0,3,8,", with a trailing comma.
				sb.append(tiles[i][j].getTile() + ",");
			}
		}
		// save_index defaults to 0, so the first save goes into slot 1 and later saves append
		// after the last slot.
		int index = getSaveIndex() + 1;
		SharedPreferences.Editor e = prefs.edit();
		e.putString("name_" + index, name);
		e.putInt("score_" + index, score);
		e.putString("table_" + index, sb.toString());
		e.putInt("save_index", index);
		e.commit();
	}
	
	public void saveCurrentGame(Piece[][] tiles, int score) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[0].length; j++) {
				sb.append(tiles[i][j].getTile() + ",");
			}
		}
		SharedPreferences.Editor e = prefs.edit();
		e.putInt("score", score);
		e.putString("table", sb.toString());
		e.putBoolean("hassavegame", true);
		e.commit();
	}
	
	public boolean hasSavedGame() {
		return prefs.getBoolean("hassavegame", false);
	}
	
	public String getTable(int i) {
		return prefs.getString("table_" + i, null);
	}
	
	/**
	 * Only the flag is cleared. The stored score and table stay until the next saveCurrentGame
	 * overwrites them.
	 */
	public void clearSavedGame() {
		SharedPreferences.Editor e = prefs.edit();
		e.putBoolean("hassavegame", false);		
		e.commit();
	}
	
	public int getCurrentScore() {
		return prefs.getInt("score", 0);
	}

	/**
	 * Fills the gap by moving the last slot into slot i and shrinking the count by one. For
	 * example, with 3 saves, deleting 1 copies slot 3 into slot 1 and sets save_index to 2.
	 * Deleting the last slot only lowers the count, and the old keys stay but fall outside the
	 * range.
	 */
	public void deleteSave(int i) {
		int indexSave = getSaveIndex();
		
		String name = getName(indexSave);
		int score = getScore(indexSave);
		String table = getTable(indexSave);
		
		SharedPreferences.Editor e = prefs.edit();
		e.putInt("save_index", indexSave-1);
		if(i == indexSave){
			e.commit();
		}
		else{
			e.putString("name_" + i, name);
			e.putInt("score_" + i, score);
			e.putString("table_" + i, table);
			e.commit();
		}
	}
	
	public String getCurrentTable() {
		return prefs.getString("table", null);
	}

	public int getSaveIndex() {
		return prefs.getInt("save_index", 0);
	}

	/**
	 * Tra ve list name Game Save
	 */
	public String[] getNames() {
		// Array position k holds slot k+1, so the result lines up with getScores and with 1-based
		// slot numbers.
		String list[] = new String[getSaveIndex()];
		for (int i = 0; i < list.length; i++) {
			list[i] = getName(i + 1);
		}

		return list;
	}

	public int[] getScores() {
		int list[] = new int[getSaveIndex()];
		for (int i = 0; i < list.length; i++) {
			list[i] = prefs.getInt("score_" + (i + 1), 0);
		}
		return list;
	}

	// Kiem tra game play lan dau tien
	public boolean isFirstPlay() {
		// Reads true until markPlayed has stored false.
		return prefs.getBoolean("first_play", true);
	}
	
	// Ghi nhan game play lan dau tien
	public void markPlayed() {
		SharedPreferences.Editor e = prefs.edit();
		e.putBoolean("first_play", false);
		e.commit();
	}

}
