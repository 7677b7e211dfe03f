/*
 * Shows a fullscreen list of saved games with their names and scores, where each row can load its
 * slot or ask to delete it. The constructor reads SaveGame into two parallel lists that
 * SaveAdapter renders directly, and the row listeners turn a row position into a 1-based slot.
 * Deleting runs through selectedSlot: a row's delete button sets it and slides askPanel up, Yes
 * deletes the slot and reloads the lists, and the panel slides down and is hidden when that
 * animation ends.
 */
package com.talvovex.line.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvovex.line.LineGame;
import com.talvovex.line.R;
import com.talvovex.line.SaveGame;

import java.util.ArrayList;

public class LoadGameDialog extends Dialog {

	LineGame game;
	private SaveGame saveStore;
	private ArrayList<String> saveNames;
	private ArrayList<Integer> saveScores;
	private ListView savedList;
	private TextView emptyText;
	Animation slideUpAnim;
	Animation slideDownAnim;
	/**
	 * 1-based slot waiting for delete confirmation; -1 means none, and YesClickListener acts only
	 * when it is above 0.
	 */
	int selectedSlot;
	View askPanel;
	
	public LoadGameDialog(Context context) {
		super (context, R.style.MDialog);
		
		getWindow().setFlags(
	             WindowManager.LayoutParams.FLAG_FULLSCREEN,
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   
		
		setContentView(R.layout.loadgamedialog);
		
		// The dialog must be built with the LineGame activity as its context, since any other
		// context fails this cast.
		game = (LineGame) context;
		
		selectedSlot = -1;
		
		askPanel = findViewById(R.id.ask);
		askPanel.setVisibility(View.INVISIBLE);
		
		// emptyText has to be found before refreshList runs, because refreshList writes its
		// message there.
		emptyText = findViewById(R.id.empty_text);
		savedList = findViewById(R.id.savegame_list);
		
		saveStore = new SaveGame(context);
		saveNames = new ArrayList<String>();
		saveScores = new ArrayList<Integer>();
		refreshList();
		
		SaveAdapter adapter = new SaveAdapter(context);
		savedList.setAdapter(adapter);
		
		findViewById(R.id.yes_btn).setOnClickListener(new YesClickListener(this, adapter));
		findViewById(R.id.no_btn).setOnClickListener(new NoClickListener(this));
		
		slideUpAnim = AnimationUtils.loadAnimation(context, R.anim.slide_up);
		slideDownAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down);
		slideDownAnim.setAnimationListener(new AnimationEndListener(this));
		
	}
	
	/**
	 * Appends to the lists instead of replacing them, so a reload must clear them first, as
	 * deleteSave does. The loop is bounded by the scores array, so the names array needs at least
	 * as many entries.
	 */
	private void refreshList() {

		String[] names = saveStore.getNames();
		int[] scores = saveStore.getScores();
		
		for(int i=0;i<scores.length;i++){
			saveNames.add(names[i]);
			saveScores.add(Integer.valueOf(scores[i]));
		}
		
		if(saveNames.isEmpty()){
			emptyText.setText("You dont have any saved games");
		}
		else {
			emptyText.setText("");
		}
		
	}
	
	class SaveAdapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		final LoadGameDialog dialog;
		
		public SaveAdapter(Context c) {
			inflater = LayoutInflater.from(c);
			dialog = LoadGameDialog.this;
		}

		@Override
		public int getCount() {
			return saveScores.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			SaveRowHolder holder;
			
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.row, null);
				holder = new SaveRowHolder();
				
				holder.touchView = convertView.findViewById(R.id.touch_view);
				holder.filenameText = convertView.findViewById(R.id.filename_text);
				holder.scoreText = convertView.findViewById(R.id.score_text);
				holder.loadButton = convertView.findViewById(R.id.load_btn);
				holder.deleteButton = convertView.findViewById(R.id.delete_btn);
				
				convertView.setTag(holder);
			}
			else {
				holder = (SaveRowHolder) convertView.getTag();
			}
			
			holder.filenameText.setText(saveNames.get(position));
			holder.scoreText.setText(saveScores.get(position) + " points");
			
			// Listeners are rebound on every call because a recycled row can show a different
			// position than the one it was first inflated for.
			holder.touchView.setOnClickListener(new RowTouchListener(this, position));
			holder.loadButton.setOnClickListener(new RowLoadListener(this, position));
			holder.deleteButton.setOnClickListener(new RowDeleteListener(this, position));
			
			
			return convertView;
		}
		
		class SaveRowHolder {
			View touchView;
			TextView filenameText;
			TextView scoreText;
			Button loadButton;
			Button deleteButton;
		}

		
	}

	/**
	 * Clearing both lists first lets refreshList rebuild them from the store instead of appending
	 * duplicates; the caller still has to notify the adapter.
	 */
	final void deleteSave(int slot) {
		saveNames.clear();
		saveScores.clear();
		saveStore.deleteSave(slot);
		refreshList();
	}

	
}
