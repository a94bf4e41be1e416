/*
 * Stand-in for db4o's embedded object container (the db4o library is not served by any
 * registry): keeps the stored objects in memory and writes them, serialized, to the file at the
 * given path on commit and close, reading them back when the file is opened again.
 */
package com.db4o;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

class FileObjectContainer implements ObjectContainer {

	private final File file;
	private ArrayList<Object> objects = new ArrayList<Object>();

	@SuppressWarnings("unchecked")
	FileObjectContainer(String path) {
		file = new File(path);
		if (file.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				objects = (ArrayList<Object>) in.readObject();
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException("Cannot read " + file, e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> ObjectSet<T> queryByExample(Object template) {
		ObjectSet<T> result = new ObjectSet<T>();
		for (Object object : objects) {
			if (((Class<?>) template).isInstance(object)) {
				result.add((T) object);
			}
		}
		return result;
	}

	@Override
	public void store(Object object) {
		for (Object stored : objects) {
			if (stored == object) {
				return;
			}
		}
		objects.add(object);
	}

	@Override
	public void delete(Object object) {
		for (int i = 0; i < objects.size(); i++) {
			if (objects.get(i) == object) {
				objects.remove(i);
				return;
			}
		}
	}

	@Override
	public void commit() {
		File folder = file.getAbsoluteFile().getParentFile();
		if (folder != null) {
			folder.mkdirs();
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(objects);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file, e);
		}
	}

	@Override
	public boolean close() {
		commit();
		return true;
	}
}
