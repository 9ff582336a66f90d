package com.application.xeropan.modules;

import android.util.SparseArray;

import java.util.List;

/**
 * What a level screen fetched: the levels that make its tabs, and each level's page by level.
 */
public class LevelDataProvider<T> {
    private List<T> skeleton;
    private final SparseArray<T> levels = new SparseArray<>();

    public List<T> getSkeleton() {
        return skeleton;
    }

    public void setSkeleton(List<T> skeleton) {
        this.skeleton = skeleton;
    }

    public T getLevel(int level) {
        return levels.get(level);
    }

    public void putLevel(int level, T page) {
        levels.put(level, page);
    }
}
