package com.application.xeropan.modules.tooltip;

public class TooltipManager {
}
