package com.pelmebex.yumitoushou.entity;

public class ZiChanAllDataDTO2 {
}
