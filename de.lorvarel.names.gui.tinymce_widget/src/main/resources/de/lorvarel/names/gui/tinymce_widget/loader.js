/*
 * Client side of de.lorvarel.names.gui.tinymce_widget.TinyMCE: a TinyMCE 4 editor (modern theme,
 * lightgray skin, paste/save/table plugins) that fills the client area of the server-side
 * composite ("parent"). Loaded before tinymce.js, so TinyMCE is only used once an editor is created.
 */
(function() {
	'use strict';

	var TinyMCE = function(properties) {
		this.parent = rap.getObject(properties.parent);
		this.element = document.createElement("div");
		this.element.style.position = "absolute";
		this.textarea = document.createElement("textarea");
		this.element.appendChild(this.textarea);
		this.parent.append(this.element);
		this.layout = this.layout.bind(this);
		this.onRender = this.onRender.bind(this);
		this.parent.addListener("Resize", this.layout);
		// TinyMCE needs its element in the document, which the parent may not be yet
		rap.on("render", this.onRender);
	};

	TinyMCE.prototype = {

		onRender : function() {
			if (!document.body.contains(this.element)) {
				return;
			}
			rap.off("render", this.onRender);
			var self = this;
			var area = this.parent.getClientArea();
			// the files are served as tinymce.js, themes/.../theme.min.js and plugins/.../plugin.min.js
			tinymce.suffix = ".min";
			tinymce.init({
				target : this.textarea,
				theme : "modern",
				skin : "lightgray",
				plugins : "paste save table",
				menubar : false,
				statusbar : false,
				width : area[2],
				height : area[3],
				init_instance_callback : function(editor) {
					self.editor = editor;
					self.layout();
				}
			});
		},

		layout : function() {
			var area = this.parent.getClientArea();
			this.element.style.left = area[0] + "px";
			this.element.style.top = area[1] + "px";
			this.element.style.width = area[2] + "px";
			this.element.style.height = area[3] + "px";
			if (this.editor) {
				// the editing area gets what the toolbar leaves
				var container = this.editor.getContainer();
				var chrome = container.offsetHeight - this.editor.getContentAreaContainer().offsetHeight;
				this.editor.theme.resizeTo(area[2], Math.max(area[3] - chrome, 0));
			}
		},

		destroy : function() {
			rap.off("render", this.onRender);
			// the parent's proxy is emptied when the parent is disposed first
			if (this.parent.removeListener) {
				this.parent.removeListener("Resize", this.layout);
			}
			if (this.editor) {
				this.editor.remove();
			}
			if (this.element.parentNode) {
				this.element.parentNode.removeChild(this.element);
			}
		}
	};

	rap.registerTypeHandler("de.lorvarel.names.gui.tinymce_widget.TinyMCE", {
		factory : function(properties) {
			return new TinyMCE(properties);
		},
		destructor : "destroy"
	});
}());
