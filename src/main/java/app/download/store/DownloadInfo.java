package app.download.store;

import android.graphics.drawable.Drawable;

import decoder.StringDecoder;

public class DownloadInfo {
	private int id;
	private String url = "";// url地址
	String name = "";// 软件名称
	String type = "";
	private String pkg;
	Drawable icon;// 图标
	String packageName = "";// 包名
	private int fileSize = 0;// 文件的大小
	boolean install;// 是否被安装
	String size = "0MB";// 文件的大小以MB为单位
	private String path = "";// 软件保存本地地址
	private int progress = 0;// 下载的进度
	private boolean selected = false;
	private String status = "";// 下载的状态
	String totalSize = "0MB";
	String currentSize = "0MB";

	/**
	 * @return the currentSize
	 */
	public String getCurrentSize() {
		return currentSize;
	}

	/**
	 * @param currentSize the currentSize to set
	 */
	public void setCurrentSize(String currentSize) {
		this.currentSize = currentSize;
	}

	/**
	 * 程序的包名
	 */
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringDecoder.decode("") + icon
				+ StringDecoder.decode("") + name
				+ StringDecoder.decode("") + url
				+ StringDecoder.decode("") + size
				+ StringDecoder.decode("") + selected
				+ "]";
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public boolean isInstall() {
		return install;
	}

	public void setInstall(boolean install) {
		this.install = install;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
