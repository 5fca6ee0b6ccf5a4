/*
 * Holds one summary row: a type string, amounts for the current month and per period, and a record
 * count. Fields are private and there is no constructor, so numbers start at 0 and daishouType at
 * null until set.
 */
package com.pelmebex.yumitoushou.entity;

public class HomeListDTO {
		private int id;
		//待收类型
		private String daishouType;
		/**
		 * prtPrize has no comment beside it and is reached only through getPrtPrize and
		 * setPrtPrize.
		 */
		private double prtPrize;
		//当月待收
		private double benyueInvest;
		//当月收收益
		private double ptShouYi;
		//记录数量
		private int count;
		//每期本金
		private double benjin;
		//每期利息
		private double lixi;
		//每期奖励
		private double jiangli;
		public double getBenyueInvest() {
			return benyueInvest;
		}
		public void setBenyueInvest(double benyueInvest) {
			this.benyueInvest = benyueInvest;
		}
		public double getPrtPrize() {
			return prtPrize;
		}
		public void setPrtPrize(double prtPrize) {
			this.prtPrize = prtPrize;
		}
		public double getPtShouYi() {
			return ptShouYi;
		}
		public void setPtShouYi(double ptShouYi) {
			this.ptShouYi = ptShouYi;
		}
		public String getDaishouType() {
			return daishouType;
		}
		public void setDaishouType(String daishouType) {
			this.daishouType = daishouType;
		}
		public int getCount() {
			return count;
		}
		public void setCount(int count) {
			this.count = count;
		}
		/**
		 * benjin, lixi and jiangli are stored separately, and nothing here adds them into
		 * benyueInvest or ptShouYi, so callers must keep those totals in step.
		 */
		public double getBenjin() {
			return benjin;
		}
		public void setBenjin(double benjin) {
			this.benjin = benjin;
		}
		public double getLixi() {
			return lixi;
		}
		public void setLixi(double lixi) {
			this.lixi = lixi;
		}
		public double getJiangli() {
			return jiangli;
		}
		public void setJiangli(double jiangli) {
			this.jiangli = jiangli;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}


	
}
