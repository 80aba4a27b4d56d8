/*
 * Holds one note as mutable fields behind getters and setters, plus the nested NoteDao contract
 * that NoteDaoImpl implements. The empty constructor and setters let a note be built column by
 * column from a cursor. Being Serializable, a whole note can be written with Java serialization.
 */
package app.messages;

import java.io.Serializable;
import java.util.List;

public class Note implements Serializable {
	/**
	 * Exposed through getId and setId. The default 0 is turned into NULL on insert by NoteDaoImpl.
	 */
	private int idn;

	private String message;

	private long timer;

	private String noteRemember;

	private int onOff;


	private int age;

	private String path;

	private long birthday;

	public Note() {
	}

	public int getAge() {
		return age;
	}

	public long getBirthday() {
		return birthday;
	}

	public int getId() {
		return idn;
	}

	public String getMessage() {
		return message;
	}

	public int getOnOff() {
		return onOff;
	}

	public String getPath() {
		return path;
	}

	public long getTimer() {
		return timer;
	}

	public String getNoteRemember() {
		return noteRemember;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setId(int id) {
		this.idn = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOnOff(int onOff) {
		this.onOff = onOff;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setTimer(long timer) {
		this.timer = timer;
	}

	public void setNoteRemember(String noteRemember) {
		this.noteRemember = noteRemember;
	}

	public interface NoteDao {
		long insert(Note note);

		void update(Note note);

		void delete(Note note);

		List<Note> getAll();

		Note findById(int id);

		List<Note> getAllOrdered();


	}
}
