package com.application.xeropan.shop.logic;

public class SalesFlowManager {
}
