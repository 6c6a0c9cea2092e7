/*
 * Provides a transparent, initially hidden text field that feeds keyboard input to native code.
 * Each text change goes to Natives.getTextEdit, and both Done and Back send
 * Natives.nativeTextEnter(0, 0). The constructor stores the instance in the static mSingleton,
 * which the show and hide runnables use. setText, setMode and the keyboard methods post their view
 * work through runOnUiThread, while mVisible records the requested state before posting.
 */
package com.dorvovio.mercenaryheroes.spritetext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovio.mercenaryheroes.Natives;
import com.dorvovio.mercenaryheroes.gptouchplus.GpTouchActivity;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class EchoEditText extends EditText {

	public static final int	INPUT_MODE_ENG			= 0;
	public static final int INPUT_MODE_NUMBER		= 1;
	public static final int INPUT_MODE_SPECIAL		= 2;
	public static final int INPUT_MODE_KOR			= 3;
	public static final int INPUT_MODE_EMAIL        = 4;
	public static final int INPUT_MODE_PHONE        = 5;
	/**
	 * One past the last mode; setMode's default branch ignores this and any value outside 0 to 5.
	 */
	public static final int INPUT_MODE_MAX			= 6;

	private static View mView;
	private static InputMethodManager mInputManager;
	private static final String KOR_FORMAT_ID =  "";
	private static final String ENG_FORMAT_ID =  "^[a-zA-Z0-9]+$";
	private static final String NUM_FORMAT_ID =  "^[0-9]+$";
	private static final String SPE_FORMAT_ID =  "^[a-zA-Z0-9$]";
	private static final String MAIL_FORMAT_ID =  "^(?:\\w+\\.?)*\\w+@(?:\\w+\\.)+\\w+$";

	private static final String TAG = "EchoEditText";
	public static EchoEditText    mSingleton;

	private boolean		 mInputModeChangable	= true;
	private boolean	     mInputPasswordMode	    = false;
	/**
	 * Requested visibility, set on the calling thread before the UI runnable runs; its initial
	 * INVISIBLE is applied by the constructor.
	 */
	private int	         mVisible	            = View.INVISIBLE;

	private int     mMaxTextSize = 10;
	GpTouchActivity mActivity   = null;


	/**
	 * Rejects an entire insertion unless every character is an ASCII letter, a digit or in the
	 * listed Hangul ranges; for example, typing "a!" inserts nothing.
	 */
	InputFilter filterKorEng = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			String invalid = "";

			boolean isValid = Pattern.matches("^[a-zA-Z0-9ㄱ-ㅎ가-힣ㅏ-\u318c]+$", source);

			// only letters, digits and Hangul are allowed
			if (!isValid) {
				// return empty string to disallow any changes
				return invalid;
			} else {
				// return null to accept original input
				return null;
			}
		}
	};

	public String mFormat = new String();

	/**
	 * The activity supplies the UI thread and input method service for every later call; building
	 * another instance replaces mSingleton.
	 */
	public EchoEditText(GpTouchActivity activity) {

		super(activity);
		mActivity = activity;
		mSingleton = this;

		setBackgroundColor(getResources().getColor(android.R.color.transparent));

		setOnEditorActionListener(mEditorActionListener);
		addTextChangedListener(mTextWatcher);
		// IME_ACTION_DONE is the action mEditorActionListener reacts to, and NO_EXTRACT_UI stops
		// the keyboard from opening a full-screen editor in landscape.
		setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		setVisibility(mVisible);

		
		mInputManager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mView = mActivity.getCurrentFocus();

		// 입력모드 설정
		setMode(INPUT_MODE_ENG);
		// 사이즈 설정
		setMaxTextSize(16);
	}
	
	/**
	 * Overloads TextView.setText(CharSequence), which the runnable calls after decoding the bytes
	 * as UTF-8, so the new text appears only after this method returns.
	 */
	public void setText(final byte[] text)
	{
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					String utf8_string = new String(text, "UTF-8");
					// This also fires mTextWatcher, so the native side receives the new text. The
					// caret goes to the end of the text that the length filter kept.
					setText(utf8_string);
					setSelection(length());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});		
	}

	// 최대 글자수
	public void setMaxTextSize( final int size )
	{
		mMaxTextSize = size;
		// setFilters replaces all existing filters, leaving the length limit as the only one; with
		// size 16, a 20-character paste keeps its first 16 characters.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxTextSize)}); 
	}


	// 비밀번호
	public void setPasswordMode(boolean bMode)
	{
		mInputPasswordMode = bMode;
		if( mInputPasswordMode )
		{
			// Replaces the whole input type with plain text, discarding any number, phone or email
			// type set by setMode.
			this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.setTransformationMethod(new PasswordTransformationMethod());
		}
		else
		{
			// Clears only the password variation bit, so after password mode this leaves
			// TYPE_CLASS_TEXT rather than the earlier mode.
			this.setInputType(getInputType() & ~InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.setTransformationMethod(null);
		}

	}

	public void setFormat(String name){
		mFormat = name;
	}

	public String getFormat(){
		return mFormat;
	}

	// 입력 모드 변경 허용 옵션
	public void setChangable(boolean bChange)
	{
		mInputModeChangable = bChange;
	}

	// 입력 시작 옵션
	public void setEnable(final boolean bEnable)
	{
		// true shows the field and keyboard and false hides both; either call does nothing when
		// mVisible already matches.
		if(bEnable == true){
			showInputKeyboard();
		}else{
			hideInputKeyboard();
		}
	}

	// 입력 타입 세팅
	public void setMode(final int mode)
	{
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				switch (mode) { 
				case INPUT_MODE_ENG:
					setInputType(InputType.TYPE_CLASS_TEXT);
					setPrivateImeOptions("defaultInputmode=english");
					break;
				case INPUT_MODE_NUMBER:	
					setInputType(InputType.TYPE_CLASS_NUMBER);
					break;
				case INPUT_MODE_SPECIAL:
					setInputType(InputType.TYPE_CLASS_TEXT);
					setPrivateImeOptions("defaultInputmode=symbol=true");
					break;
				case INPUT_MODE_KOR:
					setInputType(InputType.TYPE_CLASS_TEXT);
					setPrivateImeOptions("defaultInputmode=korea");
					break;
				case INPUT_MODE_EMAIL:
					setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
					break;
				case INPUT_MODE_PHONE:
					setInputType(InputType.TYPE_CLASS_PHONE);
					break;
				default:
					break;
				}
			}
		}); 
	}
	
	private OnEditorActionListener mEditorActionListener = new OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only Done is handled and consumed; returning false for other actions lets the
			// framework's default handling run.
			if ( actionId == EditorInfo.IME_ACTION_DONE )
			{
				Natives.nativeTextEnter(0, 0);
				return true;
			}
			return false;		
		}
		
	};
	
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every change, including length-filtered input and programmatic setText,
			// so native code always receives the full current text, not a delta.
			Natives.getTextEdit(s.toString());		
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}


		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}		
	};
	

	
	// 입력창을 보이게 하고 키보드를 띄운다.
	public void showInputKeyboard()
	{
		// mVisible changes before the runnable is posted, so a hide that follows at once still
		// posts its own runnable, which runs after this one.
		if( mVisible == View.VISIBLE ) return;
		mVisible = View.VISIBLE;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				setVisibility(View.VISIBLE);
				mSingleton.requestFocus();
				// Focus is requested first because the keyboard attaches to the focused view;
				// SHOW_FORCED keeps it open until it is explicitly hidden.
				mInputManager.showSoftInput(mSingleton,InputMethodManager.SHOW_FORCED);
			}
		}); 	
	}
	
	public void hideInputKeyboard()
	{
		// Like showInputKeyboard, this posts a runnable only when the requested state actually
		// changes.
		if( mVisible == View.INVISIBLE )  return;
		mVisible = View.INVISIBLE;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				setVisibility(View.INVISIBLE);
				mSingleton.requestFocus();
				// Flags 0 closes the keyboard even though it was opened with SHOW_FORCED.
				mInputManager.hideSoftInputFromWindow(mSingleton.getWindowToken(),0);

			}
		}); 
	}
	
	

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Back on key down sends the same text-enter event as Done and is consumed. Key up and all
		// other keys take the usual pre-IME handling.
		if( event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
		{
			Natives.nativeTextEnter(0, 0);
			return true;
		}
		else
			return super.onKeyPreIme(keyCode, event) ;
	}

}
