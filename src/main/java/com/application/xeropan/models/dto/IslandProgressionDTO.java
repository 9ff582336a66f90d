package com.application.xeropan.models.dto;

public class IslandProgressionDTO {
    private String name;
    private int progress;

    public String getName() {
        return name;
    }

    /**
     * Percent of the island done; 100 earns its certificate.
     */
    public int getProgress() {
        return progress;
    }
}
