package com.application.xeropan.shop.logic;

import org.androidannotations.annotations.EBean;

@EBean
public class SalesFlowManager {
}
